// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.constant.DataTickets.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.model.data.*;

public final class DataTickets {
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = null;
}
