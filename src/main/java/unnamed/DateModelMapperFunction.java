package unnamed;

/**
 * Case 3 of SwitchingFunction.apply, moved here because DateModelMapper stays out of the build.
 */
public final class DateModelMapperFunction implements io.reactivex.functions.Function {
  public final Object target;

  public DateModelMapperFunction(Object target) {
    this.target = target;
  }

  @Override
  public final Object apply(Object obj) {
    AbstractResponseHandler handler;
    handler = (DateModelMapper) target;
    return handler.adaptResponse((retrofit2.Response) obj);
  }
}
