package com.valtevio.mxx.view.myview.evaluator;

import android.animation.TypeEvaluator;

/**
 * Linear int evaluator for width animations (MyLinear's "myWidth").
 */
public class MyWidthEvaluator implements TypeEvaluator<Integer> {

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        return (int) (startValue + fraction * (endValue - startValue));
    }
}
