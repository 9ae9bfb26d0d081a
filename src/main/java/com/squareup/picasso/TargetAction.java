/*
 * Hands a finished bitmap, or a failure, to a BitmapTarget, and does nothing when getTarget
 * returns null.
 */
package com.squareup.picasso;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class TargetAction extends Action<BitmapTarget> {
    /**
     * A null result throws AssertionError. A target that recycles the bitmap inside onBitmapLoaded
     * gets IllegalStateException after its callback has run.
     */
    @Override
    public final void complete(Bitmap result, Picasso.LoadedFrom from) {
        if (result != null) {
            BitmapTarget target = getTarget();
            if (target != null) {
                target.onBitmapLoaded(result);
                if (!result.isRecycled()) {
                    return;
                }
                throw new IllegalStateException("Target callback must not recycle bitmap!");
            }
            return;
        }
        throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
    }

    @Override
    public final void error() {
        // Whether or not errorResId is set, the target only receives onBitmapFailed, with no
        // drawable passed.
        BitmapTarget target = getTarget();
        if (target != null) {
            if (this.errorResId != 0) {
                Resources resources = this.picasso.context.getResources();
                resources.getDrawable(this.errorResId);
                target.onBitmapFailed();
                return;
            }
            target.onBitmapFailed();
        }
    }

    public TargetAction(Picasso picasso, BitmapTarget target, Request data, String key) {
        super(picasso, target, data, key);
    }
}
