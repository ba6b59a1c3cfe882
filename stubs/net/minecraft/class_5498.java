// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.Perspective.
package net.minecraft;

/** The camera perspective. */
public enum class_5498 {
    /** FIRST_PERSON */
    field_26664("first_person", true),
    /** THIRD_PERSON_BACK */
    field_26665("third_person_back", false),
    /** THIRD_PERSON_FRONT */
    field_26666("third_person_front", false);

    private final String name;
    private final boolean firstPerson;

    class_5498(String name, boolean firstPerson) {
        this.name = name;
        this.firstPerson = firstPerson;
    }

    /** isFirstPerson */
    public boolean method_31034() { return firstPerson; }

    /** next: the perspective after this one, cycling (what the perspective key does). */
    public class_5498 method_31036() { return values()[(ordinal() + 1) % values().length]; }

    @Override
    public String toString() { return name; }
}
