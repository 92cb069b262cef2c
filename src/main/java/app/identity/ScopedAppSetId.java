package app.identity;

/**
 * Represents an app set identifier and the associated scope.
 */
public final class ScopedAppSetId {
  /**
   * An immutable pair; scope is a plain int with no range check.
   */
  public final String appSetId;
  public final int scope;

  public ScopedAppSetId(String appSetId, int scope) {
    this.appSetId = appSetId;
    this.scope = scope;
  }
}
