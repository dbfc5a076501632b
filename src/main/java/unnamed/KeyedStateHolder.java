package unnamed;

public final class KeyedStateHolder {
    public final xk2 factory;
    public final fk2 scope;
    public final xf1 stateRef;

    public KeyedStateHolder(fk2 scope, xk2 factory, String label) {
        this.scope = scope;
        this.factory = factory;
        // Starts as null. The zj2 state is built on the first getOrCreate call.
        this.stateRef = vs0.R(null);
    }

    public final zj2 getOrCreate(eg0 specFactory, Object target, hd options, eg0 valueMapper) {
        xf1 stateRef = this.stateRef;
        zj2 state = (zj2) stateRef.getValue();
        fk2 scope = this.scope;
        // On the first call, initialValue and targetValue both come from scope.c(). The new child
        // is registered in scope.j.
        if (state == null) {
            Object initialValue = valueMapper.invoke(scope.c());
            Object targetValue = valueMapper.invoke(scope.c());
            xk2 factory = this.factory;
            hd converted = (hd) factory.a.invoke(targetValue);
            converted.d();
            dk2 child = new dk2(scope, initialValue, converted, factory);
            state = new zj2(this, child, specFactory, valueMapper);
            stateRef.setValue(state);
            scope.j.add(child);
        }
        // Later calls only swap in the newest valueMapper and specFactory before calling a().
        state.g = valueMapper;
        state.f = specFactory;
        state.a(scope.f(), target, options);
        return state;
    }
}
