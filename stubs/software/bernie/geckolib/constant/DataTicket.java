// Stand-in for GeckoLib DataTicket: a typed key for data handed to animation handlers.
package software.bernie.geckolib.constant;

public record DataTicket<D>(String id, Class<? extends D> objectType) {
}
