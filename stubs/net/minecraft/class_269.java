// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.Scoreboard.
package net.minecraft;

import java.util.*;

/** Objectives by name, and for each objective the scores by holder name (both in creation order). */
public class class_269 {
    private final Map<String, class_266> objectives = new LinkedHashMap<>();
    private final Map<class_266, Map<String, Integer>> scores = new LinkedHashMap<>();

    /** getNullableObjective: the objective with that name, or null. */
    public class_266 method_1170(String name) { return name == null ? null : objectives.get(name); }

    /**
     * getOrCreateScore: access to the holder's score (created at 0 on first access). A null
     * objective throws NullPointerException, as in the game.
     */
    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        Objects.requireNonNull(objective, "objective");
        String name = holder.method_5820();
        Map<String, Integer> table = scores.get(objective);
        if (table == null) throw new IllegalArgumentException("Objective " + objective + " is not on this scoreboard");
        table.putIfAbsent(name, 0);
        return new class_9014() {
            public int method_55409() { return table.getOrDefault(name, 0); }
            public void method_55410(int score) { table.put(name, score); }
        };
    }

    /** Host (/scoreboard objectives add): creates an objective; throws IllegalArgumentException if the name is taken. */
    public class_266 addObjective(String name) {
        if (name == null || name.isEmpty()) throw new IllegalArgumentException("An objective needs a name");
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective already exists by that name: " + name);
        class_266 objective = new class_266(this, name);
        objectives.put(name, objective);
        scores.put(objective, new LinkedHashMap<>());
        return objective;
    }

    /** Host (/scoreboard players get): the holder's score, or null when the objective or the score does not exist. */
    public Integer getScore(String holder, String objective) {
        class_266 o = method_1170(objective);
        return o == null ? null : scores.get(o).get(holder);
    }

    /** Host (state dump): one line per objective, "<objective>: <holder>=<score> ..." ("<objective>: no scores"). */
    public List<String> dump() {
        List<String> lines = new ArrayList<>();
        for (class_266 objective : objectives.values()) {
            StringBuilder sb = new StringBuilder(objective.getName()).append(':');
            Map<String, Integer> table = scores.get(objective);
            if (table.isEmpty()) sb.append(" no scores");
            table.forEach((holder, score) -> sb.append(' ').append(holder).append('=').append(score));
            lines.add(sb.toString());
        }
        return lines;
    }

}
