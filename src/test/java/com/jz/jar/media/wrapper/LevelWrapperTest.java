/*
 * Checks how a level wrapper is named and what its selection state is at the start.
 */
package com.jz.jar.media.wrapper;

import com.jz.jooq.media.tables.pojos.Level;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class LevelWrapperTest {

    @Test
    void namedByAgeRangeAndNotSelected() {
        LevelWrapper wrapper = LevelWrapper.of(new Level("L1", 3.0, 6.0));
        // The bounds 3.0 and 6.0 are expected as 3-6 with no decimals, and a new wrapper starts
        // unselected.
        assertEquals("3-6", wrapper.getName());
        assertFalse(wrapper.getIsSelected());
    }
}
