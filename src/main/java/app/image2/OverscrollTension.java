/*
 * Damps scroll offsets past a border. Offsets below the border pass through unchanged, and offsets
 * further out are eased along a decelerating curve up to a capped extra distance of maxOverscroll.
 */
package app.image2;

import android.view.animation.DecelerateInterpolator;

public final class OverscrollTension {
	public DecelerateInterpolator interpolator;
	public TensionBorder negativeBorder;
	public TensionBorder positiveBorder;
	public float maxOverscroll;
	public float tensionLength;
	public float startOffset;
	public float lastOffset;

	public OverscrollTension() {
		interpolator = new DecelerateInterpolator(2.0F);
	}

	/**
	 * Calculate tension for provided offset and tension start value.
	 * 
	 * @see TensionBorder
	 */
	public final float applyTension(float return_val, TensionBorder tensionBorder) {
		float return_val_unsigned = Math.abs(return_val);
		float return_val_sign_f = return_val >= 0 ? 1.0F : -1.0F;
		
		float tensionBorderVal;
		if (return_val_sign_f == 1.0F) {
			tensionBorderVal = tensionBorder.positiveTensionStart;
		} else {
			tensionBorderVal = tensionBorder.negativeTensionStart;
		}

		if (return_val_unsigned < tensionBorderVal) {
			// Offset is lower than border, no need in tension. Returning provided offset.
			return return_val;
		}
		
		float offsetPastBorder = return_val_unsigned - tensionBorderVal;
		
		float maxOverscrollVal = tensionBorderVal + maxOverscroll;
		
		// This also covers tensionLength 0, returning the cap before the division below could be
		// reached.
		if (return_val_unsigned >= tensionLength + tensionBorderVal) {
			// user overscrolled for maximum value so we should return constant overscroll
			return maxOverscrollVal * return_val_sign_f;
		}
		
		// Worked case: border 100, tensionLength 200, maxOverscroll 50 and offset 200 give t =
		// 0.5. The factor-2 decelerate curve, 1 - (1 - t)^4, yields 0.9375, so the result is 100 +
		// 46.875 = 146.875.
		float t = offsetPastBorder / tensionLength;
        return_val = tensionBorderVal + interpolator.getInterpolation(t) * maxOverscroll;
        
		return return_val * return_val_sign_f;
	}

	public static final class TensionBorder {
		public float negativeTensionStart;
		public float positiveTensionStart;

		public TensionBorder(float negativeStart, float positiveStart) {
			// Negative starts clamp to 0, which makes tension begin right at zero offset.
			negativeTensionStart = Math.max(negativeStart, 0.0F);
			positiveTensionStart = Math.max(positiveStart, 0.0F);
		}

		@Override
		public final String toString() {
			return "TensionBorder{" + "negativeTensionStart=" + negativeTensionStart + ", positiveTensionStart="
					+ positiveTensionStart + '}';
		}
	}

}
