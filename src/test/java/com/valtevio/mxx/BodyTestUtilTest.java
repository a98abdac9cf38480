/*
 * Checks the band edges of each `BodyTestUtil` grader. Each bound and the value just past it are
 * fed in as ratios over 1000, and the test also checks what the graders return when the divisor is
 * zero. Both tests share the singleton and set its height first.
 */
package com.valtevio.mxx;

import com.valtevio.mxx.limitart.user.utile.BodyTestUtil;

import org.junit.Test;

import java.util.function.IntBinaryOperator;

import static org.junit.Assert.assertEquals;

/** BodyTestUtil's grades: band 1 closed at both ends, band 2 closed at its top, each edge on its side. */
public class BodyTestUtilTest {
    /**
     * `getInstance` hands back one shared object, and the height it keeps carries across tests, so
     * every test sets the height before grading.
     */
    private final BodyTestUtil util = BodyTestUtil.getInstance();

    /** The grades of numerator / 1000 for the ratios just below, on and just above each bound. */
    private static String grades(IntBinaryOperator grader, int low, int top1, int top2) {
        StringBuilder out = new StringBuilder();
        // For shoulder with bounds 240, 260 and 270 the inputs are 239, 240, 260, 261, 270 and
        // 271, expected to grade 0, 1, 1, 2, 2 and 3.
        for (int numerator : new int[]{low - 1, low, top1, top1 + 1, top2, top2 + 1}) {
            out.append(grader.applyAsInt(numerator, 1000));
        }
        return out.toString();
    }

    @Test
    public void eachGraderPutsItsBoundsInsideTheirBands() {
        // The shoulder grader divides by this stored height, so 1000 turns each numerator into a
        // ratio in thousandths.
        util.setHeight(1000);
        // The lambda drops its second argument, because the shoulder grader reads the height set
        // above.
        assertEquals("011223", grades((shoulder, height) -> util.getShoulderValue(shoulder), 240, 260, 270));
        // The first argument walks the bounds while the second stays at 250.
        assertEquals("011223", grades((shoulder, n) -> util.getNeckValue(shoulder, 250), 300, 320, 330));
        // These graders take numerator and divisor directly, so each is called as `(numerator,
        // 1000)`.
        assertEquals("011223", grades(util::getWaistValue, 710, 730, 750));
        assertEquals("011223", grades(util::getHipValue, 670, 690, 700));
        assertEquals("011223", grades(util::getArmValue, 390, 410, 430));
        assertEquals("011223", grades(util::getCursValue, 740, 760, 800));
        assertEquals("011223", grades(util::getThighValue, 490, 510, 540));
    }

    @Test
    public void aZeroDivisorGivesTheTopGrade() {
        // With height 0 the shoulder ratio has no finite value, and the graders are expected to
        // fall into the top band rather than fail.
        util.setHeight(0);
        assertEquals(3, util.getShoulderValue(40));
        assertEquals(3, util.getNeckValue(40, 0));
        // Even 0 over 0 grades 3 here.
        assertEquals(3, util.getWaistValue(0, 0));
    }
}
