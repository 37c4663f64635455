/*
 * Self-typed builder base; each instance gets its own fresh argument Bundle.
 */
package org.androidannotations.api.builder;

import android.os.Bundle;

public abstract class ViewBuilder<I extends ViewBuilder<I, F>, F> extends Builder {
    public Bundle args = new Bundle();
}
