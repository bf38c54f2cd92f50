// Stand-in for the Urban Airship push SDK (not served): keeps the channel's tags and the named user in memory.
package com.urbanairship;

import android.app.Application;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class UAirship {

    private static UAirship instance;

    private final Channel channel = new Channel();
    private final NamedUser namedUser = new NamedUser();

    /**
     * Unlike the SDK, which ignores every take-off after the first, each call here builds a fresh
     * instance and so drops the earlier tags and named user; the application is never read.
     */
    public static synchronized void takeOff(Application application) {
        instance = new UAirship();
    }

    public static synchronized UAirship shared() {
        if (instance == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return instance;
    }

    public Channel getChannel() {
        return channel;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public static class Channel {
        private final Set<String> tags = new LinkedHashSet<>();

        public TagEditor editTags() {
            return new TagEditor(this);
        }

        public synchronized Set<String> getTags() {
            return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
    }

    /** Collects tag changes; apply() commits them to the channel in the order they were made. */
    public static class TagEditor {
        private final Channel channel;
        private final Set<String> toAdd = new LinkedHashSet<>();
        private final Set<String> toRemove = new LinkedHashSet<>();

        TagEditor(Channel channel) {
            this.channel = channel;
        }

        public TagEditor addTag(String tag) {
            toRemove.remove(tag);
            toAdd.add(tag);
            return this;
        }

        public TagEditor removeTag(String tag) {
            toAdd.remove(tag);
            toRemove.add(tag);
            return this;
        }

        public void apply() {
            synchronized (channel) {
                channel.tags.removeAll(toRemove);
                channel.tags.addAll(toAdd);
            }
        }
    }

    public static class NamedUser {
        private String id;

        public synchronized void setId(String id) {
            this.id = id;
        }

        public synchronized String getId() {
            return id;
        }
    }
}
