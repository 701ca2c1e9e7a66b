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

/**
 * Builds the three definition modules once, in the static initializer. Each bean is keyed by the
 * class it is registered with, and the factories look up their dependencies by those same classes,
 * so a key and its lookups must change together.
 */
public final class AppModules {
    public static final l.a.b.i.a coreModule;
    public static final l.a.b.i.a remixModule;
    public static final l.a.b.i.a presenterModule;

    static {
        // leftover default-argument masks of the module builder; never read
        int coreCreatedAtStartMask = 3 & 1;
        int coreOverrideMask = 3 & 2;
        l.a.b.i.a coreDefinitions = new l.a.b.i.a(false, false);
        PreferenceStoreFactory preferencesStoreDefinition = PreferenceStoreFactory.instance;
        l.a.b.e.c_2 preferencesStoreKind = l.a.b.e.c_2.Factory;
        // Every bean follows the same steps: create it with its registration class, assign the
        // definition to c_4, set the kind, then add it with an options object. Factory-kind beans
        // here pass the three-argument options and Single-kind beans the two-argument form, so
        // keep that pairing when switching a kind.
        l.a.b.e.b preferencesStoreBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(PreferencesStore.class));
        preferencesStoreBean.c_4 = preferencesStoreDefinition;
        preferencesStoreBean.a(preferencesStoreKind);
        coreDefinitions.a(preferencesStoreBean, new l.a.b.e.d(false, false, 1));
        SettingsFactory videoExporterDefinition = SettingsFactory.instance;
        l.a.b.e.c_2 videoExporterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b videoExporterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(VideoExporter.class));
        videoExporterBean.c_4 = videoExporterDefinition;
        videoExporterBean.a(videoExporterKind);
        coreDefinitions.a(videoExporterBean, new l.a.b.e.d(false, false, 1));
        // MediaManager is the first Single binding. It resolves PreferencesStore, which is
        // registered above under the Factory kind.
        MediaManagerFactory mediaManagerDefinition = MediaManagerFactory.instance;
        l.a.b.e.c_2 mediaManagerKind = l.a.b.e.c_2.Single;
        l.a.b.e.b mediaManagerBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(MediaManager.class));
        mediaManagerBean.c_4 = mediaManagerDefinition;
        mediaManagerBean.a(mediaManagerKind);
        coreDefinitions.a(mediaManagerBean, new l.a.b.e.d(false, false));
        // The RemoteDataSource and AudioDao definitions below resolve AppDatabase from the
        // container through this Single binding.
        AppDatabaseFactory appDatabaseDefinition = AppDatabaseFactory.instance;
        l.a.b.e.c_2 appDatabaseKind = l.a.b.e.c_2.Single;
        l.a.b.e.b appDatabaseBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AppDatabase.class));
        appDatabaseBean.c_4 = appDatabaseDefinition;
        appDatabaseBean.a(appDatabaseKind);
        coreDefinitions.a(appDatabaseBean, new l.a.b.e.d(false, false));
        RemixDaoFactory remixDaoDefinition = RemixDaoFactory.instance;
        l.a.b.e.c_2 remixDaoKind = l.a.b.e.c_2.Single;
        // Keyed by the RemoteDataSource interface, so consumers must request RemoteDataSource
        // rather than RemixDao to reach this binding.
        l.a.b.e.b remixDaoBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemoteDataSource.class));
        remixDaoBean.c_4 = remixDaoDefinition;
        remixDaoBean.a(remixDaoKind);
        coreDefinitions.a(remixDaoBean, new l.a.b.e.d(false, false));
        AppDatabaseDaoProvider audioDaoDefinition = AppDatabaseDaoProvider.instance;
        l.a.b.e.c_2 audioDaoKind = l.a.b.e.c_2.Single;
        l.a.b.e.b audioDaoBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioDao.class));
        audioDaoBean.c_4 = audioDaoDefinition;
        audioDaoBean.a(audioDaoKind);
        coreDefinitions.a(audioDaoBean, new l.a.b.e.d(false, false));
        ContentRepositoryProvider remixRepositoryDefinition = ContentRepositoryProvider.instance;
        l.a.b.e.c_2 remixRepositoryKind = l.a.b.e.c_2.Single;
        l.a.b.e.b remixRepositoryBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixRepository.class));
        remixRepositoryBean.c_4 = remixRepositoryDefinition;
        remixRepositoryBean.a(remixRepositoryKind);
        coreDefinitions.a(remixRepositoryBean, new l.a.b.e.d(false, false));
        CacheRepositoryProvider audioRepositoryDefinition = CacheRepositoryProvider.instance;
        l.a.b.e.c_2 audioRepositoryKind = l.a.b.e.c_2.Single;
        l.a.b.e.b audioRepositoryBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioRepository.class));
        audioRepositoryBean.c_4 = audioRepositoryDefinition;
        audioRepositoryBean.a(audioRepositoryKind);
        coreDefinitions.a(audioRepositoryBean, new l.a.b.e.d(false, false));
        // AnalyticsFactory resolves FirebaseAnalytics.class from the container, so
        // AnalyticsWrapper depends on this binding.
        FirebaseAnalyticsProvider firebaseAnalyticsDefinition = FirebaseAnalyticsProvider.instance;
        l.a.b.e.c_2 firebaseAnalyticsKind = l.a.b.e.c_2.Single;
        l.a.b.e.b firebaseAnalyticsBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(FirebaseAnalytics.class));
        firebaseAnalyticsBean.c_4 = firebaseAnalyticsDefinition;
        firebaseAnalyticsBean.a(firebaseAnalyticsKind);
        coreDefinitions.a(firebaseAnalyticsBean, new l.a.b.e.d(false, false));
        AnalyticsFactory analyticsDefinition = AnalyticsFactory.instance;
        l.a.b.e.c_2 analyticsKind = l.a.b.e.c_2.Single;
        l.a.b.e.b analyticsBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AnalyticsWrapper.class));
        analyticsBean.c_4 = analyticsDefinition;
        analyticsBean.a(analyticsKind);
        coreDefinitions.a(analyticsBean, new l.a.b.e.d(false, false));
        // Unlike AnalyticsWrapper, this wrapper's factory takes Firebase Remote Config straight
        // from FirebaseApp, not from a container binding.
        RemoteConfigFactory remoteConfigDefinition = RemoteConfigFactory.instance;
        l.a.b.e.c_2 remoteConfigKind = l.a.b.e.c_2.Single;
        l.a.b.e.b remoteConfigBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemoteConfigWrapper.class));
        remoteConfigBean.c_4 = remoteConfigDefinition;
        remoteConfigBean.a(remoteConfigKind);
        coreDefinitions.a(remoteConfigBean, new l.a.b.e.d(false, false));
        i.l_2 coreUnit = i.l_2.a;
        // The module is published only after all ten core beans have been added.
        coreModule = coreDefinitions;
        int remixCreatedAtStartMask = 3 & 1;
        int remixOverrideMask = 3 & 2;
        // Every bean in the remix module uses the Factory kind, unlike the core module, where most
        // data objects are Single.
        l.a.b.i.a remixDefinitions = new l.a.b.i.a(false, false);
        RemixInteractorProvider remixRepoHolderDefinition = RemixInteractorProvider.instance;
        l.a.b.e.c_2 remixRepoHolderKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixRepoHolderBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixRepoHolder.class));
        remixRepoHolderBean.c_4 = remixRepoHolderDefinition;
        remixRepoHolderBean.a(remixRepoHolderKind);
        remixDefinitions.a(remixRepoHolderBean, new l.a.b.e.d(false, false, 1));
        RemixRepositoryProvider remixRepoWrapperDefinition = RemixRepositoryProvider.instance;
        l.a.b.e.c_2 remixRepoWrapperKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixRepoWrapperBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixRepoWrapper.class));
        remixRepoWrapperBean.c_4 = remixRepoWrapperDefinition;
        remixRepoWrapperBean.a(remixRepoWrapperKind);
        remixDefinitions.a(remixRepoWrapperBean, new l.a.b.e.d(false, false, 1));
        HomeInteractorProvider remixCreatorDefinition = HomeInteractorProvider.instance;
        l.a.b.e.c_2 remixCreatorKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixCreatorBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixCreator.class));
        remixCreatorBean.c_4 = remixCreatorDefinition;
        remixCreatorBean.a(remixCreatorKind);
        remixDefinitions.a(remixCreatorBean, new l.a.b.e.d(false, false, 1));
        RemixLocalStoreProvider remixDatabaseHolderDefinition = RemixLocalStoreProvider.instance;
        l.a.b.e.c_2 remixDatabaseHolderKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixDatabaseHolderBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixDatabaseHolder.class));
        remixDatabaseHolderBean.c_4 = remixDatabaseHolderDefinition;
        remixDatabaseHolderBean.a(remixDatabaseHolderKind);
        remixDefinitions.a(remixDatabaseHolderBean, new l.a.b.e.d(false, false, 1));
        RemixSaveInteractorProvider remixDependenciesDefinition = RemixSaveInteractorProvider.instance;
        l.a.b.e.c_2 remixDependenciesKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixDependenciesBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixDependencies.class));
        remixDependenciesBean.c_4 = remixDependenciesDefinition;
        remixDependenciesBean.a(remixDependenciesKind);
        remixDefinitions.a(remixDependenciesBean, new l.a.b.e.d(false, false, 1));
        AudioSourceStoreProvider audioListLoaderDefinition = AudioSourceStoreProvider.instance;
        l.a.b.e.c_2 audioListLoaderKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b audioListLoaderBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioListLoader.class));
        audioListLoaderBean.c_4 = audioListLoaderDefinition;
        audioListLoaderBean.a(audioListLoaderKind);
        remixDefinitions.a(audioListLoaderBean, new l.a.b.e.d(false, false, 1));
        TrackStoreAdapterProvider audioPositionUpdaterDefinition = TrackStoreAdapterProvider.instance;
        l.a.b.e.c_2 audioPositionUpdaterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b audioPositionUpdaterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioPositionUpdater.class));
        audioPositionUpdaterBean.c_4 = audioPositionUpdaterDefinition;
        audioPositionUpdaterBean.a(audioPositionUpdaterKind);
        remixDefinitions.a(audioPositionUpdaterBean, new l.a.b.e.d(false, false, 1));
        AudioFilterProvider audioRepoHolderDefinition = AudioFilterProvider.instance;
        l.a.b.e.c_2 audioRepoHolderKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b audioRepoHolderBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioRepoHolder.class));
        audioRepoHolderBean.c_4 = audioRepoHolderDefinition;
        audioRepoHolderBean.a(audioRepoHolderKind);
        remixDefinitions.a(audioRepoHolderBean, new l.a.b.e.d(false, false, 1));
        AudioMixerProvider audioImporterDefinition = AudioMixerProvider.instance;
        l.a.b.e.c_2 audioImporterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b audioImporterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioImporter.class));
        audioImporterBean.c_4 = audioImporterDefinition;
        audioImporterBean.a(audioImporterKind);
        remixDefinitions.a(audioImporterBean, new l.a.b.e.d(false, false, 1));
        TrackStoreProvider audioPositionLinkerDefinition = TrackStoreProvider.instance;
        l.a.b.e.c_2 audioPositionLinkerKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b audioPositionLinkerBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioPositionLinker.class));
        audioPositionLinkerBean.c_4 = audioPositionLinkerDefinition;
        audioPositionLinkerBean.a(audioPositionLinkerKind);
        remixDefinitions.a(audioPositionLinkerBean, new l.a.b.e.d(false, false, 1));
        i.l_2 remixUnit = i.l_2.a;
        remixModule = remixDefinitions;
        int presenterCreatedAtStartMask = 3 & 1;
        int presenterOverrideMask = 3 & 2;
        // The presenters are all registered under the Factory kind, and none of them is Single.
        l.a.b.i.a presenterDefinitions = new l.a.b.i.a(false, false);
        RemixPresenterProvider remixPresenterDefinition = RemixPresenterProvider.instance;
        l.a.b.e.c_2 remixPresenterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixPresenterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixPresenter.class));
        remixPresenterBean.c_4 = remixPresenterDefinition;
        remixPresenterBean.a(remixPresenterKind);
        presenterDefinitions.a(remixPresenterBean, new l.a.b.e.d(false, false, 1));
        RemixEditorPresenterProvider remixEditorPresenterDefinition = RemixEditorPresenterProvider.instance;
        l.a.b.e.c_2 remixEditorPresenterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b remixEditorPresenterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(RemixEditorPresenter.class));
        remixEditorPresenterBean.c_4 = remixEditorPresenterDefinition;
        remixEditorPresenterBean.a(remixEditorPresenterKind);
        presenterDefinitions.a(remixEditorPresenterBean, new l.a.b.e.d(false, false, 1));
        MainPresenterProvider mainPresenterDefinition = MainPresenterProvider.instance;
        l.a.b.e.c_2 mainPresenterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b mainPresenterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(MainPresenter.class));
        mainPresenterBean.c_4 = mainPresenterDefinition;
        mainPresenterBean.a(mainPresenterKind);
        presenterDefinitions.a(mainPresenterBean, new l.a.b.e.d(false, false, 1));
        HomePresenterProvider homePresenterDefinition = HomePresenterProvider.instance;
        l.a.b.e.c_2 homePresenterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b homePresenterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(HomePresenter.class));
        homePresenterBean.c_4 = homePresenterDefinition;
        homePresenterBean.a(homePresenterKind);
        presenterDefinitions.a(homePresenterBean, new l.a.b.e.d(false, false, 1));
        AudioPresenterProvider audioPresenterDefinition = AudioPresenterProvider.instance;
        l.a.b.e.c_2 audioPresenterKind = l.a.b.e.c_2.Factory;
        l.a.b.e.b audioPresenterBean = new l.a.b.e.b<>(null, null, i.o.c.s.a(AudioPresenter.class));
        audioPresenterBean.c_4 = audioPresenterDefinition;
        audioPresenterBean.a(audioPresenterKind);
        presenterDefinitions.a(audioPresenterBean, new l.a.b.e.d(false, false, 1));
        i.l_2 presenterUnit = i.l_2.a;
        presenterModule = presenterDefinitions;
    }
}
