package lornetro;

public interface ActionFactory {

    /**
     * LorneTro and LifecycleAction cast the result to ActionWrapper.
     */
    StateConfig createAction(String str, z5.a_2 measurementPoint);
}
