// Stand-in for MVPArt's repository manager: creates the Retrofit services and the repositories built on it.
package me.jessyan.art.mvp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class d_2 {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<Class<?>, Object> repositories = new HashMap<>();

    public d_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** The Retrofit service of the given interface (obtainRetrofitService). */
    public synchronized <T> T b(Class<T> service) {
        Object s = services.get(service);
        if (s == null) services.put(service, s = retrofit.create(service));
        return service.cast(s);
    }

    /** The repository of the given class, built with this manager (obtainRepository). */
    public synchronized <T> T e(Class<T> repository) {
        Object r = repositories.get(repository);
        if (r == null) {
            try {
                r = repository.getConstructor(d_2.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + repository.getName(), e);
            }
            repositories.put(repository, r);
        }
        return repository.cast(r);
    }
}
