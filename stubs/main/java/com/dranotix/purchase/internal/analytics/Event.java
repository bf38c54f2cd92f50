// Stand-in for the ticket SDK's purchase event value (ticket purchase not served).
package com.dranotix.purchase.internal.analytics;

import java.util.Date;

public class Event {
    private final String name;
    private final Date date;

    public Event(String name, Date date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }
}
