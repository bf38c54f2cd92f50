/*
 * Builds rows of key/value entries, hands them with an empty vector to the
 * ParticipantDatabaseParser constructor, and checks the participants it appends in row order; the
 * constructor does all the parsing, so nothing is called on the parser afterwards.
 */
package com.welvelia.dataaccess.db.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvelia.business.objects.CParticipant;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Database rows become participants of the guide app's player roster, one record a row. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantDatabaseParserTest {

    /**
     * One column of a row: the parser sees only the key (column name) and value.
     */
    private static DictionaryEntry entry(String key, Object value) {
        DictionaryEntry e = new DictionaryEntry();
        e.key = key;
        e.value = value;
        return e;
    }

    @Test
    public void eachRowBecomesOneParticipantWithItsValuesConverted() {
        // The first row also carries a non-numeric Type and an entry with a null key, which must
        // not stop the row from parsing.
        DictionaryEntry[][] rows = {
            { entry("ParticipantID", "7"), entry("FirstName", "Ada"), entry("isparticipantatevent", "1"),
              entry("Type", "abc"), entry(null, "skipped") },
            { entry("ParticipantID", "8"), entry("LastName", "Lee"), entry("IsParticipantInfoPrivate", "yes") },
        };
        Vector<CParticipant> out = new Vector<>();
        new ParticipantDatabaseParser(rows, out);

        assertEquals(2, out.size());
        assertEquals(7, out.get(0).participantID);
        assertEquals("Ada", out.get(0).firstName);
        assertTrue(out.get(0).isParticipantAtEvent);
        // Type "abc" is expected to come out as 0.
        assertEquals(0, out.get(0).type);
        assertEquals(8, out.get(1).participantID);
        assertEquals("Lee", out.get(1).lastName);
        // A column missing from a row leaves that field unset; "yes" is expected to read as false.
        assertEquals(null, out.get(1).firstName);
        assertFalse(out.get(1).isParticipantInfoPrivate);
    }
}
