/*
 * One method mapping a density and a pointer event to a long; a_2 implements it.
 */
package t;
import androidx.compose.ui.unit.Density;

public interface k0_2 {
  long a(Density density, androidx.compose.ui.input.pointer.PointerEvent event);
}
