// Stand-in for Fabric API PayloadTypeRegistry: the codec of each payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>("c2s");
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>("s2c");

    private final String direction;
    private final Map<class_8710.class_9154<?>, class_8710.class_9155<? super B, ?>> types = new LinkedHashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() { return C2S; }

    public static PayloadTypeRegistry<class_9129> playS2C() { return S2C; }

    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (types.containsKey(id))
            throw new IllegalArgumentException("Payload type " + id.id() + " is already registered for " + direction);
        @SuppressWarnings({"unchecked", "rawtypes"})
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155(id, codec);
        types.put(id, type);
        return type;
    }

    public Map<class_8710.class_9154<?>, class_8710.class_9155<? super B, ?>> getTypes() {
        return types;
    }

    /** Writes a payload with its registered codec and reads it back, as it arrives on the other side. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_8710 roundTrip(class_8710 payload) {
        // Fabric API's registry has no such step; here the payload is written and read back within
        // one process with no connection, so codec errors surface at the sending call.
        class_8710.class_9155 type = types.get(payload.method_56479());
        if (type == null)
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for " + direction);
        class_9129 buf = new class_9129();
        type.codec().encode(buf, payload);
        class_8710 read = (class_8710) type.codec().decode(buf);
        buf.release();
        return read;
    }
}
