/*
 * Creates one of three dependency types chosen by the id fixed at construction, first casting
 * module to the matching module class.
 */
package unnamed;

public final class SwitchProvider4 implements InstanceSupplier {
  public final int id;
  public final Object module;

  public SwitchProvider4(int id, Object module) {
    this.id = id;
    this.module = module;
  }

  @Override
  public final Object get() {
    int id = this.id;
    Object module = this.module;
    // each branch only null-checks its module before creating the instance
    switch (id) {
      case 0:
        ((SurveyBuilderModule) module).getClass();
        return new ru.syrivel.lk.chat.survey.view.adapter.builder.SurveyAdapterBuilder();
      case 1:
        ((DependencyModule) module).getClass();
        return new ProvidedDependency();
      // Any id other than 0 or 1 lands here and yields a SecondaryDependency; a module of the
      // wrong class throws ClassCastException.
      default:
        ((SecondaryDependencyModule) module).getClass();
        return new SecondaryDependency();
    }
  }
}
