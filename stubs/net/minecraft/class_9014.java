// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ScoreAccess.
package net.minecraft;

/** Read and write access to one holder's score for one objective. */
public interface class_9014 {
    /** getScore */
    int method_55409();
    /** setScore */
    void method_55410(int score);
    /** incrementScore(amount): adds the amount and returns the new score. */
    default int method_55414(int amount) {
        int score = method_55409() + amount;
        method_55410(score);
        return score;
    }
}
