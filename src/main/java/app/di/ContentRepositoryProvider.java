/*
 * Wraps the RemoteDataSource from the scope in a new RemixRepository, the type
 * HomeInteractorProvider, RemixInteractorProvider, RemixRepositoryProvider and
 * RemixSaveInteractorProvider each resolve.
 */
package app.di;

import app.data.remix.RemoteDataSource;
import app.store.repo.RemixRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContentRepositoryProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Shared stateless instance used as the definition function.
     */
    public static final ContentRepositoryProvider instance = new ContentRepositoryProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The value held here is a RemoteDataSource, not a repository; it is the only constructor
        // argument of the RemixRepository.
        RemoteDataSource repository = scope.get(RemoteDataSource.class, null, null);
        return new RemixRepository(repository);
    }

    public ContentRepositoryProvider() {

        super(2);
    }
}
