// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.constant.DataTickets.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.model.data.*;

/** Well-known tickets for data handed to animation handlers and model code. */
public final class DataTickets {
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);

    private DataTickets() { }
}
