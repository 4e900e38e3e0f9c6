package listeners;

/**
 * Marks the screen that a language row click reports to (LanguageSelectionActivity).
 */
public interface LanguageSelectionListener {
}
