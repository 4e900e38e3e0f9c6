/*
 * An Encoder that also gives an int encode strategy for given Options.
 */
package option;

public interface StrategyEncoder extends Encoder {
    int getEncodeStrategy(Options options);
}
