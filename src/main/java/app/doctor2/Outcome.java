/*
 * Models an operation's outcome as events: Success and Loading are stateless singletons, while
 * Failure carries an integer code. The marker constructors are called with null by the subclasses
 * and hold no state.
 */
package app.doctor2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome {

  public Outcome() {
  }

  public Outcome(DefaultConstructorMarker marker) {
  }


  public abstract static class Event extends Outcome {

    public Event() {
      super(null);
    }

    public Event(DefaultConstructorMarker marker) {
      super(null);
    }


    public static final class Success extends Outcome.Event {
      public static final Outcome.Event.Success INSTANCE = new Outcome.Event.Success();

      public Success() {
        super(null);
      }
    }


    public static final class Failure extends Outcome.Event {
      /**
       * Code is stored exactly as given; this class attaches no meaning to it.
       */
      public final int code;

      public Failure(int code) {
        super(null);
        this.code = code;
      }
    }


    public static final class Loading extends Outcome.Event {
      public static final Outcome.Event.Loading INSTANCE = new Outcome.Event.Loading();

      public Loading() {
        super(null);
      }
    }
  }
}
