/*
 * Builds collects from one line and compares its eight fields, joined again by fields() in order,
 * with the expected text. Any short or malformed line must leave every number 0 and both strings
 * empty.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;

import org.junit.Test;

/** One threshold line of eight comma-separated fields. */
public class CollectsTest {

    static String fields(collects line) {
        return line.maxShows + "," + line.maxClicks + "," + line.countdownMs + "," + line.frequency + "," + line.divisor
                + "," + line.limit + "," + line.network + "," + line.adUnitId;
    }

    @Test
    public void parsesTheEightFields() {
        assertEquals("2,3,1500,0,1,1000,admob,unit-a", fields(new collects("2,3,1500,0,1,1000,admob,unit-a")));
        // Spaces inside fields are dropped, so " 1 0" reads 10 and "Un ity" becomes unity. The
        // divisor -2 comes out as 1.
        assertEquals("1,10,0,4,1,7,unity,g#p", fields(new collects(" 1, 1 0,0,4,-2,7,Un ity,g#p")));
    }

    @Test
    public void aShortOrNonNumericLineFallsBackToNothing() {
        // Seven fields, an empty line, or a non-number in any numeric field, blank included, gives
        // the all-default result.
        assertEquals("0,0,0,0,0,0,,", fields(new collects("1,2,3,4,5,6,admob")));
        assertEquals("0,0,0,0,0,0,,", fields(new collects("")));
        assertEquals("0,0,0,0,0,0,,", fields(new collects("x,2,3,4,5,6,admob,unit")));
        assertEquals("0,0,0,0,0,0,,", fields(new collects("1,2,3, ,5,6,admob,unit")));
        assertEquals("0,0,0,0,0,0,,", fields(new collects("1,2,3,x,5,6,admob,unit")));
        assertEquals("0,0,0,0,0,0,,", fields(new collects("1,2,3,4,x,6,admob,unit")));
        assertEquals("0,0,0,0,0,0,,", fields(new collects("1,2,3,4,5,,admob,unit")));
    }
}
