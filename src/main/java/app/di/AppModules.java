/*
 * Declares three Koin modules: core storage and Firebase services, remix and audio helper classes,
 * and presenters. Each static field is filled once in the static initializer. The initializer
 * creates a Module, builds a BeanDefinition for each type from its shared factory object and a
 * kind, and adds that definition to the module. A definition stores only the factory, and the
 * object is built when something requests its registered type. A factory can therefore depend on a
 * bean declared later in the block or in another module, provided both modules are loaded into the
 * same Koin application.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.xaman.data.MediaManager;
import com.mobile.xaman.data.storage.AppDatabase;
import com.mobile.xaman.ui.home.MainPresenter;
import com.mobile.xaman.ui.home.audio.AudioPresenter;
import com.mobile.xaman.ui.home.home.HomePresenter;
import com.mobile.xaman.ui.home.remix.RemixPresenter;
import com.mobile.xaman.ui.remix.RemixEditorPresenter;

import app.audio.playlist.AudioImporter;
import app.audio.playlist.AudioListLoader;
import app.audio.playlist.AudioPositionLinker;
import app.audio.playlist.AudioPositionUpdater;
import app.audio.playlist.AudioRepoHolder;
import app.remix.data.RemixCreator;
import app.remix.data.RemixDatabaseHolder;
import app.remix.data.RemixDependencies;
import app.remix.data.RemixRepoHolder;
import app.remix.data.RemixRepoWrapper;
import app.store.AnalyticsWrapper;
import app.store.RemoteConfigWrapper;
import app.store.VideoExporter;
import app.data.remix.AudioDao;
import app.data.remix.PreferencesStore;
import app.data.remix.RemoteDataSource;
import app.store.repo.AudioRepository;
import app.store.repo.RemixRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

public final class AppModules {
    /**
     * Mostly Single beans, so most storage and Firebase objects are shared. PreferencesStore and
     * VideoExporter are the exceptions, registered as Factory.
     */
    public static final Module coreModule;
    /**
     * Every definition here is Factory, so each request builds a new object and Koin shares no
     * instance between requesters.
     */
    public static final Module remixModule;
    /**
     * Presenters, all Factory, so each request gets its own presenter, while the Single beans it
     * depends on stay shared.
     */
    public static final Module presenterModule;

    static {
        // leftover default-argument masks of the module builder; never read
        int coreCreatedAtStartMask = 3 & 1;
        int coreOverrideMask = 3 & 2;
        // Definitions are attached to this module's root scope, so they resolve from the root
        // scope rather than from a named scope.
        Module coreDefinitions = new Module(false, false);
        // PreferencesStore is Factory, so every get builds a new one from Context. A Single that
        // asks for one, such as MediaManager, keeps whichever instance it received.
        PreferenceStoreFactory preferencesStoreDefinition = PreferenceStoreFactory.instance;
        Kind preferencesStoreKind = Kind.Factory;
        // Every bean follows the same steps: create it with its registration class, definition and
        // kind, then add it to the module.
        BeanDefinition preferencesStoreBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, preferencesStoreDefinition, preferencesStoreKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        // The bean is keyed by the class passed second, with a null qualifier and no extra bound
        // types, so a lookup must ask for exactly that class.
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), preferencesStoreBean);
        // Keyed by VideoExporter.class, the type SettingsFactory returns, and built fresh from
        // Context on each get.
        SettingsFactory videoExporterDefinition = SettingsFactory.instance;
        Kind videoExporterKind = Kind.Factory;
        BeanDefinition videoExporterBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(VideoExporter.class), null, videoExporterDefinition, videoExporterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), videoExporterBean);
        // MediaManager is Single and is built from Context plus a PreferencesStore, so it keeps
        // one PreferencesStore for its whole life even though that bean is Factory.
        MediaManagerFactory mediaManagerDefinition = MediaManagerFactory.instance;
        Kind mediaManagerKind = Kind.Single;
        BeanDefinition mediaManagerBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(MediaManager.class), null, mediaManagerDefinition, mediaManagerKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), mediaManagerBean);
        // AppDatabase is Single, so one database object backs every DAO resolved from the scope.
        AppDatabaseFactory appDatabaseDefinition = AppDatabaseFactory.instance;
        Kind appDatabaseKind = Kind.Single;
        BeanDefinition appDatabaseBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, appDatabaseDefinition, appDatabaseKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), appDatabaseBean);
        // The remix DAO is registered under the RemoteDataSource interface rather than its class,
        // so consumers must request RemoteDataSource. As Single, remixDao() is called only on the
        // first request.
        RemixDaoFactory remixDaoDefinition = RemixDaoFactory.instance;
        Kind remixDaoKind = Kind.Single;
        BeanDefinition remixDaoBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null, remixDaoDefinition, remixDaoKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), remixDaoBean);
        AppDatabaseDaoProvider audioDaoDefinition = AppDatabaseDaoProvider.instance;
        Kind audioDaoKind = Kind.Single;
        BeanDefinition audioDaoBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioDao.class), null, audioDaoDefinition, audioDaoKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), audioDaoBean);
        // Which factory backs which repository is set only by the class passed to each
        // BeanDefinition: ContentRepositoryProvider backs RemixRepository and
        // CacheRepositoryProvider backs AudioRepository. Both are Single, like the audio DAO
        // above.
        ContentRepositoryProvider remixRepositoryDefinition = ContentRepositoryProvider.instance;
        Kind remixRepositoryKind = Kind.Single;
        BeanDefinition remixRepositoryBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixRepository.class), null, remixRepositoryDefinition, remixRepositoryKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), remixRepositoryBean);
        CacheRepositoryProvider audioRepositoryDefinition = CacheRepositoryProvider.instance;
        Kind audioRepositoryKind = Kind.Single;
        BeanDefinition audioRepositoryBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioRepository.class), null, audioRepositoryDefinition, audioRepositoryKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), audioRepositoryBean);
        // FirebaseAnalytics must be registered for AnalyticsFactory's get(FirebaseAnalytics.class)
        // to resolve. As Singles, the client and its wrapper are each created once.
        FirebaseAnalyticsProvider firebaseAnalyticsDefinition = FirebaseAnalyticsProvider.instance;
        Kind firebaseAnalyticsKind = Kind.Single;
        BeanDefinition firebaseAnalyticsBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, firebaseAnalyticsDefinition, firebaseAnalyticsKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), firebaseAnalyticsBean);
        AnalyticsFactory analyticsDefinition = AnalyticsFactory.instance;
        Kind analyticsKind = Kind.Single;
        BeanDefinition analyticsBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AnalyticsWrapper.class), null, analyticsDefinition, analyticsKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), analyticsBean);
        // RemoteConfigFactory reads nothing from the scope; it wraps
        // FirebaseRemoteConfig.getInstance() and is Single, so that happens once.
        RemoteConfigFactory remoteConfigDefinition = RemoteConfigFactory.instance;
        Kind remoteConfigKind = Kind.Single;
        BeanDefinition remoteConfigBean = new BeanDefinition<>(coreDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemoteConfigWrapper.class), null, remoteConfigDefinition, remoteConfigKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(coreDefinitions.getDefinitions(), remoteConfigBean);
        kotlin.Unit coreUnit = i.l_2.a;
        // The field is assigned only after every core definition has been added, so the module is
        // complete when first read.
        coreModule = coreDefinitions;
        int remixCreatedAtStartMask = 3 & 1;
        int remixOverrideMask = 3 & 2;
        Module remixDefinitions = new Module(false, false);
        // Each key is the type in getOrCreateKotlinClass, not the provider's name:
        // RemixInteractorProvider yields RemixRepoHolder, RemixRepositoryProvider yields
        // RemixRepoWrapper, and HomeInteractorProvider yields RemixCreator.
        RemixInteractorProvider remixRepoHolderDefinition = RemixInteractorProvider.instance;
        Kind remixRepoHolderKind = Kind.Factory;
        BeanDefinition remixRepoHolderBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixRepoHolder.class), null, remixRepoHolderDefinition, remixRepoHolderKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), remixRepoHolderBean);
        RemixRepositoryProvider remixRepoWrapperDefinition = RemixRepositoryProvider.instance;
        Kind remixRepoWrapperKind = Kind.Factory;
        BeanDefinition remixRepoWrapperBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixRepoWrapper.class), null, remixRepoWrapperDefinition, remixRepoWrapperKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), remixRepoWrapperBean);
        HomeInteractorProvider remixCreatorDefinition = HomeInteractorProvider.instance;
        Kind remixCreatorKind = Kind.Factory;
        BeanDefinition remixCreatorBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixCreator.class), null, remixCreatorDefinition, remixCreatorKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), remixCreatorBean);
        // RemixLocalStoreProvider is keyed as RemixDatabaseHolder and RemixSaveInteractorProvider
        // as RemixDependencies, each built anew per request.
        RemixLocalStoreProvider remixDatabaseHolderDefinition = RemixLocalStoreProvider.instance;
        Kind remixDatabaseHolderKind = Kind.Factory;
        BeanDefinition remixDatabaseHolderBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixDatabaseHolder.class), null, remixDatabaseHolderDefinition, remixDatabaseHolderKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), remixDatabaseHolderBean);
        RemixSaveInteractorProvider remixDependenciesDefinition = RemixSaveInteractorProvider.instance;
        Kind remixDependenciesKind = Kind.Factory;
        BeanDefinition remixDependenciesBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixDependencies.class), null, remixDependenciesDefinition, remixDependenciesKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), remixDependenciesBean);
        // The five audio helpers that follow are also Factory, each keyed by the audio class named
        // in its own definition.
        AudioSourceStoreProvider audioListLoaderDefinition = AudioSourceStoreProvider.instance;
        Kind audioListLoaderKind = Kind.Factory;
        BeanDefinition audioListLoaderBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioListLoader.class), null, audioListLoaderDefinition, audioListLoaderKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), audioListLoaderBean);
        TrackStoreAdapterProvider audioPositionUpdaterDefinition = TrackStoreAdapterProvider.instance;
        Kind audioPositionUpdaterKind = Kind.Factory;
        BeanDefinition audioPositionUpdaterBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioPositionUpdater.class), null, audioPositionUpdaterDefinition, audioPositionUpdaterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), audioPositionUpdaterBean);
        AudioFilterProvider audioRepoHolderDefinition = AudioFilterProvider.instance;
        Kind audioRepoHolderKind = Kind.Factory;
        BeanDefinition audioRepoHolderBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioRepoHolder.class), null, audioRepoHolderDefinition, audioRepoHolderKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), audioRepoHolderBean);
        AudioMixerProvider audioImporterDefinition = AudioMixerProvider.instance;
        Kind audioImporterKind = Kind.Factory;
        BeanDefinition audioImporterBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioImporter.class), null, audioImporterDefinition, audioImporterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), audioImporterBean);
        TrackStoreProvider audioPositionLinkerDefinition = TrackStoreProvider.instance;
        Kind audioPositionLinkerKind = Kind.Factory;
        BeanDefinition audioPositionLinkerBean = new BeanDefinition<>(remixDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioPositionLinker.class), null, audioPositionLinkerDefinition, audioPositionLinkerKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(remixDefinitions.getDefinitions(), audioPositionLinkerBean);
        kotlin.Unit remixUnit = i.l_2.a;
        // Assigned after the last remix definition, so the module holds all ten entries when read.
        remixModule = remixDefinitions;
        int presenterCreatedAtStartMask = 3 & 1;
        int presenterOverrideMask = 3 & 2;
        Module presenterDefinitions = new Module(false, false);
        // A Factory presenter gives each requester a separate instance, so presenter state is
        // never shared through Koin.
        RemixPresenterProvider remixPresenterDefinition = RemixPresenterProvider.instance;
        Kind remixPresenterKind = Kind.Factory;
        BeanDefinition remixPresenterBean = new BeanDefinition<>(presenterDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixPresenter.class), null, remixPresenterDefinition, remixPresenterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(presenterDefinitions.getDefinitions(), remixPresenterBean);
        RemixEditorPresenterProvider remixEditorPresenterDefinition = RemixEditorPresenterProvider.instance;
        Kind remixEditorPresenterKind = Kind.Factory;
        BeanDefinition remixEditorPresenterBean = new BeanDefinition<>(presenterDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(RemixEditorPresenter.class), null, remixEditorPresenterDefinition, remixEditorPresenterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(presenterDefinitions.getDefinitions(), remixEditorPresenterBean);
        MainPresenterProvider mainPresenterDefinition = MainPresenterProvider.instance;
        Kind mainPresenterKind = Kind.Factory;
        BeanDefinition mainPresenterBean = new BeanDefinition<>(presenterDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(MainPresenter.class), null, mainPresenterDefinition, mainPresenterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(presenterDefinitions.getDefinitions(), mainPresenterBean);
        HomePresenterProvider homePresenterDefinition = HomePresenterProvider.instance;
        Kind homePresenterKind = Kind.Factory;
        BeanDefinition homePresenterBean = new BeanDefinition<>(presenterDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(HomePresenter.class), null, homePresenterDefinition, homePresenterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(presenterDefinitions.getDefinitions(), homePresenterBean);
        AudioPresenterProvider audioPresenterDefinition = AudioPresenterProvider.instance;
        Kind audioPresenterKind = Kind.Factory;
        BeanDefinition audioPresenterBean = new BeanDefinition<>(presenterDefinitions.getRootScope(), Reflection.getOrCreateKotlinClass(AudioPresenter.class), null, audioPresenterDefinition, audioPresenterKind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(presenterDefinitions.getDefinitions(), audioPresenterBean);
        kotlin.Unit presenterUnit = i.l_2.a;
        // All three fields are set inside one static initializer, which the JVM completes before
        // any other code can read AppModules.
        presenterModule = presenterDefinitions;
    }
}
