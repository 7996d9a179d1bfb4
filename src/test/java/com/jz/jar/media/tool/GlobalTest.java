/*
 * Checks that the age computed from a birthday string is in whole years.
 */
package com.jz.jar.media.tool;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GlobalTest {

    @Test
    void ageOfBirthdayFiveYearsAgo() {
        // LocalDate.toString gives a yyyy-MM-dd string, and exactly five years ago is expected to
        // give 5.0.
        assertEquals(5.0, Global.getAge(LocalDate.now().minusYears(5).toString()));
    }
}
