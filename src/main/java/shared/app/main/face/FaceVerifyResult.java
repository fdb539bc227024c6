/*
 * Holds the score that FaceVerifyParser reads from result.score.
 */
package shared.app.main.face;

/** The face-verification score (0-100). */
public class FaceVerifyResult {
    public double score;

    public double getScore() {
        return score;
    }
}
