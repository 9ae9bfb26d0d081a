/*
 * Animates between two matrices by interpolating only their translation and X scale, and forwards
 * animator updates to a listener that is held weakly. MatrixEvaluator caches the values it
 * extracts from the start and end matrices and writes each frame into one reused result matrix.
 */
package app.image2;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;

import java.lang.ref.WeakReference;

public final class MatrixAnimations {
  public static final class MatrixEvaluator implements TypeEvaluator {
    public Matrix resultMatrix = new Matrix();
    public FloatEvaluator floatEvaluator = new FloatEvaluator();
  
    public Matrix startMatrix;
    public Matrix endMatrix;
    
    public float startTranslateX, startTranslateY, startScale;
    public float endTranslateX, endTranslateY, endScale;
    
    @Override
    public final Object evaluate(float t, Object startMatrix, Object endMatrix) {
      Matrix startValue = (Matrix) startMatrix;
      Matrix endValue = (Matrix) endMatrix;
      boolean recalcValues = false;
      
      // The cache is keyed on object identity. New matrix objects trigger re-extraction, but
      // changes made in place to the same start or end matrix are not seen.
      if(this.startMatrix != startValue || this.endMatrix != endValue){
          recalcValues = true;
      }
      if (recalcValues) {
      	// calc values of matrices
        MatrixHelper matrixHelper = new MatrixHelper();
        
        startValue.getValues(matrixHelper.values);
        startTranslateX = matrixHelper.values[2];
        startValue.getValues(matrixHelper.values);
        startTranslateY = matrixHelper.values[5];
        // The X scale stands for both axes, so rotation, skew and a separate Y scale in the inputs
        // are dropped.
        startScale = matrixHelper.getScaleX(startValue);

        endValue.getValues(matrixHelper.values);
        endTranslateX = matrixHelper.values[2];
        endValue.getValues(matrixHelper.values);
        endTranslateY = matrixHelper.values[5];
        endScale = matrixHelper.getScaleX(endValue);

        // save state
        this.startMatrix = startValue;
        this.endMatrix = endValue;
      }
      
      // Linear blend: at t = 0.5 with startScale 1, endScale 3, startTranslateX 0 and
      // endTranslateX 100, the frame gets scale 2 and an x offset of 50.
      float translateXValue = floatEvaluator.evaluate(t, startTranslateX, endTranslateX);
      float translateYValue = floatEvaluator.evaluate(t, startTranslateY, endTranslateY);
      float scaleVal = floatEvaluator.evaluate(t, startScale, endScale);

      resultMatrix.reset();
      resultMatrix.postScale(scaleVal, scaleVal);
      resultMatrix.postTranslate(translateXValue, translateYValue);

      // The same Matrix instance is returned every frame, so a caller that keeps a frame must copy
      // it.
      return resultMatrix;
    }
  }

  public static final class WeakAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Only a weak reference is held, so the wrapped listener needs a strong reference elsewhere.
     * Once the listener is collected, updates are silently dropped.
     */
    public WeakReference <ValueAnimator.AnimatorUpdateListener> listenerRef;
    
    public WeakAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
      this.listenerRef = new WeakReference<ValueAnimator.AnimatorUpdateListener>(updateListener);
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
      ValueAnimator.AnimatorUpdateListener listener = listenerRef.get();
      if (listener != null) {
        listener.onAnimationUpdate(animator);
      }
    }
  }
}
