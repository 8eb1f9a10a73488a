package unnamed;


/** Applies a MappingFunction to a MappingInput (moved out of SwitchedCallback2, apply case 3; MappingInput is missing). */
public final class MappingInputFunction implements io.reactivex.functions.Function {

    public final Object payload;

    public MappingInputFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) {
        MappingFunction mapping = (MappingFunction) this.payload;
        MappingInput value = (MappingInput) input;
        NullChecks.checkNotNull("$tmp0", mapping);
        return mapping.invoke(value);
    }
}
