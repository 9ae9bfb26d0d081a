package t;

import kotlin.coroutines.Continuation;
import androidx.compose.ui.unit.Density;

/**
 * Extends Density. H suspends and then resolves to a Boolean.
 */
public interface i0_2 extends Density {
  Object H(Continuation<? super Boolean> continuation);
}
