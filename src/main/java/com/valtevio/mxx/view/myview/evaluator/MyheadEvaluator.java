package com.valtevio.mxx.view.myview.evaluator;

import android.animation.TypeEvaluator;

/**
 * Linear evaluator for the head spin ("rotation", a float property, animated from int values).
 */
public class MyheadEvaluator implements TypeEvaluator<Number> {

    @Override
    public Number evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        return start + fraction * (endValue.floatValue() - start);
    }
}
