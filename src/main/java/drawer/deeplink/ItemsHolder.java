package drawer.deeplink;

import java.util.List;

import sf0.c0_2;

import mobility.MobilityAccessory;

public final class ItemsHolder {
   /**
    * Starts as c0_2.x. The field is not final, so it can be replaced later.
    */
   public List<MobilityAccessory> items = (List)c0_2.x;
}
