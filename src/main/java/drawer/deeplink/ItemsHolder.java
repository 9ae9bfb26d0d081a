package drawer.deeplink;

import java.util.List;

import kotlin.collections.EmptyList;

import mobility.MobilityAccessory;

public final class ItemsHolder {
   /**
    * Starts as EmptyList.INSTANCE. The field is not final, so it can be replaced later.
    */
   public List<MobilityAccessory> items = EmptyList.INSTANCE;
}
