/*
 * Returns a new PartyMembershipMapper on each get through a shared INSTANCE, since the mapper
 * needs no dependencies.
 */
package app.enrollment;

import javax.inject.Provider;

public final class PartyMembershipMapperFactory implements Provider {
  public static final PartyMembershipMapperFactory INSTANCE = new PartyMembershipMapperFactory();

  @Override
  public final Object get() {
    return new PartyMembershipMapper();
  }
}
