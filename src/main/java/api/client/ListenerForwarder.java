package api.client;

/**
 * Lets an a8.j_2 act as a c8.c_2.b_2 by passing n calls straight to it.
 */
public final class ListenerForwarder implements c8.c_2.b_2 {

  public final a8.j_2 delegate;

  public ListenerForwarder(a8.j_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void n(y7.b_2 connectionResult) {
    this.delegate.n(connectionResult);
  }
}
