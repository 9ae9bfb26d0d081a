package crop;

/**
 * The screen a CropController works for (CropController.listener); the controller reaches the screen's views through it.
 */
public interface CropListener {
}
