package app.base;

public final class ViewModelFactory implements qf0.a_2 {
    /**
     * One shared factory, but each get call still returns a fresh ScopedViewModel.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public final Object get() {
        return new ScopedViewModel();
    }
}
