/*
 * Declares a Fabric event that passes a class_3218 world to its listeners in order and stops at
 * the first result that is not class_1269.field_5811.
 */
package net.bralebex.spygame.network.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_3218;

public interface UpdateActionsCallback {
	Event<UpdateActionsCallback> EVENT = EventFactory.createArrayBacked(UpdateActionsCallback.class, listeners -> (world) -> {
		for(UpdateActionsCallback listener : listeners) {
			class_1269 action = listener.updateActionOptions(world);
			
			// Example: listeners returning field_5811, A, B yield A, and the third listener is
			// never called. With no listeners, or with every listener returning field_5811, the
			// loop ends and field_5811 is returned below.
			if (action != class_1269.field_5811) {
				return action;
			}
		}
		
		return class_1269.field_5811;
	});
	
	class_1269 updateActionOptions(class_3218 world);
}
