/*
 * Enumerates the NPC identities, each carrying a one-based id, a slim flag, a skin texture path,
 * an idle value and a display name. The display name also serves as the constant's string
 * identifier. The byte-buffer codec shifts ids down by one so its lookup starts at zero.
 * getIdentityFromId and getIdentityFromName search all constants linearly, by id or by lowercased
 * display name.
 */
package net.bralebex.spygame.util;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.EnumSet;
import java.util.Optional;
import java.util.function.IntFunction;

import net.minecraft.class_2960;
import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public enum NPCIdentity implements class_3542 {
	GRIAN(1, true, class_2960.method_60655("spygame", "textures/entity/npc/grian.png"), 2, "Grian"),
	TALON(2, false, class_2960.method_60655("spygame", "textures/entity/npc/talon.png"), 1, "Talon"),
	SQUIDDO(3, false, class_2960.method_60655("spygame", "textures/entity/npc/squiddo.png"), 2, "Squiddo"),
	FUNDY(4, false, class_2960.method_60655("spygame", "textures/entity/npc/fundy.png"), 3, "Fundy"),
	REKRAP(5, false, class_2960.method_60655("spygame", "textures/entity/npc/rekrap.png"), 3, "rekrap"),
	ITSRYANSTUFF(6, true, class_2960.method_60655("spygame", "textures/entity/npc/itsryanstuff.png"), 2, "ItsRyanStuff"),
	THEOMONTY(7, false, class_2960.method_60655("spygame", "textures/entity/npc/theomonty.png"), 3, "theomonty"),
	DANTDM(8, false, class_2960.method_60655("spygame", "textures/entity/npc/dantdm.png"), 1, "DanTDM"),
	ASHSWAG(9, false, class_2960.method_60655("spygame", "textures/entity/npc/ashswag.png"), 1, "ashswag"),
	KNARFY(10, false, class_2960.method_60655("spygame", "textures/entity/npc/knarfy.png"), 1, "Knarfy"),
	JUMPERWHO(11, true, class_2960.method_60655("spygame", "textures/entity/npc/jumperwho.png"), 2, "JumperWho"),
	BOOMIE(12, true, class_2960.method_60655("spygame", "textures/entity/npc/boomie.png"), 1, "Boomie"),
	DOCTOR4T(13, false, class_2960.method_60655("spygame", "textures/entity/npc/doctor4t.png"), 3, "doctor4t"),
	WINSWEEP(14, false, class_2960.method_60655("spygame", "textures/entity/npc/winsweep.png"), 1, "WinSweep"),
	IVORYCELLO(15, true, class_2960.method_60655("spygame", "textures/entity/npc/ivorycello.png"), 3, "ivorycello"),
	DIANSU(16, false, class_2960.method_60655("spygame", "textures/entity/npc/diansu.png"), 1, "Diansu"),
	YEAHJARON(17, true, class_2960.method_60655("spygame", "textures/entity/npc/yeahjaron.png"), 3, "YeahJaron"),
	CAPTAINSPARKLEZ(18, false, class_2960.method_60655("spygame", "textures/entity/npc/captainsparklez.png"), 1, "CaptainSparklez"),
	JSCHLATT(19, false, class_2960.method_60655("spygame", "textures/entity/npc/jschlatt.png"), 1, "jschlatt"),
	BRALEBEX(20, true, class_2960.method_60655("spygame", "textures/entity/npc/fernwalker.png"), 2, "FernWalker");
	public static final Codec<NPCIdentity> CODEC = class_3542.method_53955(NPCIdentity::values);
	// network ids are zero-based while identity ids start at 1
	public static final IntFunction<NPCIdentity> ID_TO_VALUE = class_7995.method_47914(value -> value.id - 1, NPCIdentity.values(), class_7995.class_7996.field_41664);
	/**
	 * Writes id - 1 and decodes through the shifted lookup, so an identity with id 5 is sent as 4
	 * and read back as the constant whose id is 5.
	 */
	public static final class_9139<ByteBuf, NPCIdentity> PACKET_CODEC = class_9135.method_56375(ID_TO_VALUE, value -> value.id - 1);

	private final int id;
	private final boolean slim;
	private final class_2960 skin;
	/**
	 * Only the values 1, 2 and 3 occur in this table.
	 */
	private final int idle;
	private final String name;
	NPCIdentity(int id, boolean slim, class_2960 skin, int idle, String name) {
		this.id = id;
		this.slim = slim;
		this.skin = skin;
		this.idle = idle;
		this.name = name;
	}

	public int getId() {
		return this.id;
	}

	public boolean isSlim() {
		return this.slim;
	}

	public class_2960 getSkin() {
		return this.skin;
	}

	public int getIdle() {
		return this.idle;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Linear search over all twenty constants. An id with no match, such as 0 or 21, makes get()
	 * throw NoSuchElementException instead of returning null.
	 */
	public static NPCIdentity getIdentityFromId(int id) {
		EnumSet<NPCIdentity> list = EnumSet.allOf(NPCIdentity.class);
		return list.stream().filter(s -> s.getId() == id).findFirst().get();
	}

	@Nullable
	public static NPCIdentity getIdentityFromName(String name) {
		EnumSet<NPCIdentity> list = EnumSet.allOf(NPCIdentity.class);
		Optional<NPCIdentity> element = list.stream().filter(s -> s.getName().toLowerCase().equals(name)).findFirst();

		return element.orElse(null);
	}

	/**
	 * Returns the display name with its original capitals, so the string codec reads and writes
	 * mixed-case names rather than the lowercase form compared by getIdentityFromName.
	 */
	@Override
	public String method_15434() {
		return this.name;
	}
}
