/*
 * Declares the Dagger component tree Hilt uses to inject the app: a singleton root, an
 * activity-retained child, and activity, fragment, view, view-with-fragment, view-model and
 * service components below them. A parent reaches each child through a small module. The module's
 * subcomponents attribute attaches the child to the parent's graph, and its @Binds method exposes
 * the child's Builder as the matching Hilt builder interface. Each component implements the
 * injector interfaces listed on it, so an Android class gets members injection only from the
 * component that lists its injector. Bindings of a parent are visible in every descendant, so
 * NetWorkModule bindings reach all of them.
 */
package com.android.xg.elab;

import com.android.xg.elab.business.admin.AdminFragment_GeneratedInjector;
import com.android.xg.elab.business.admin.AudioManagerFragment_GeneratedInjector;
import com.android.xg.elab.business.admin.AudioOpRecordFragment_GeneratedInjector;
import com.android.xg.elab.business.admin.DeviceAuthorizationFragment_GeneratedInjector;
import com.android.xg.elab.business.admin.DeviceListAuthorizationFragment_GeneratedInjector;
import com.android.xg.elab.business.admin.DeviceOpRecordFragment_GeneratedInjector;
import com.android.xg.elab.business.admin.QueryFragment_GeneratedInjector;
import com.android.xg.elab.business.auth.AuthActivity_GeneratedInjector;
import com.android.xg.elab.business.auth.AuthStatusActivity_GeneratedInjector;
import com.android.xg.elab.business.auth.DisciplinesActivity_GeneratedInjector;
import com.android.xg.elab.business.auth.SelectCityBottomSheetFragment_GeneratedInjector;
import com.android.xg.elab.business.consultation.ChatBottomSheetFragment_GeneratedInjector;
import com.android.xg.elab.business.consultation.ConsultationActivity_GeneratedInjector;
import com.android.xg.elab.business.consultation.TencentVideoFragment_GeneratedInjector;
import com.android.xg.elab.business.consultation.VMELab2Fragment_GeneratedInjector;
import com.android.xg.elab.business.consultation.VMELab3Fragment_GeneratedInjector;
import com.android.xg.elab.business.device.DeviceSelectActivity_GeneratedInjector;
import com.android.xg.elab.business.device.DeviceSelectFragment_GeneratedInjector;
import com.android.xg.elab.business.dicom.CurrentSurgeryFragment_GeneratedInjector;
import com.android.xg.elab.business.dicom.DicomViewActivity_GeneratedInjector;
import com.android.xg.elab.business.dicom.HistorySurgeryActivity_GeneratedInjector;
import com.android.xg.elab.business.dicom.HistorySurgeryFragment_GeneratedInjector;
import com.android.xg.elab.business.dicom.SideSlideRightFragment_GeneratedInjector;
import com.android.xg.elab.business.dicom.WebActivity_GeneratedInjector;
import com.android.xg.elab.business.discovery.DiscoveryFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.EBSFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.EBSUserCircleInfoFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.EbsCase2Activity_GeneratedInjector;
import com.android.xg.elab.business.ebs.EbsCircleNewsDetailsFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.EbsCircleNewsFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.EbsUserCircleFavouriteFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.EbsUserCirclePublishFragment_GeneratedInjector;
import com.android.xg.elab.business.ebs.PublishVideoActivity_GeneratedInjector;
import com.android.xg.elab.business.ebss.AddPatientFragment_GeneratedInjector;
import com.android.xg.elab.business.ebss.EbsActivity_GeneratedInjector;
import com.android.xg.elab.business.ebss.EbsEditFragment_GeneratedInjector;
import com.android.xg.elab.business.ebss.EbsMaterialActivity_GeneratedInjector;
import com.android.xg.elab.business.ebss.EbsMaterialFragment_GeneratedInjector;
import com.android.xg.elab.business.ebss.EbsPatientActivity_GeneratedInjector;
import com.android.xg.elab.business.ebss.EbsPatientFragment_GeneratedInjector;
import com.android.xg.elab.business.elab.ELab6Fragment_GeneratedInjector;
import com.android.xg.elab.business.elab.ELabFragment_GeneratedInjector;
import com.android.xg.elab.business.home.HomeFragment_GeneratedInjector;
import com.android.xg.elab.business.information.InformationDetailsFragment_GeneratedInjector;
import com.android.xg.elab.business.information.InformationFragment_GeneratedInjector;
import com.android.xg.elab.business.login.FindPasswordFragment_GeneratedInjector;
import com.android.xg.elab.business.login.LoginActivity_GeneratedInjector;
import com.android.xg.elab.business.login.LoginFragment_GeneratedInjector;
import com.android.xg.elab.business.login.RegisterFragment_GeneratedInjector;
import com.android.xg.elab.business.mails.MailsFragment_GeneratedInjector;
import com.android.xg.elab.business.main.MainActivity_GeneratedInjector;
import com.android.xg.elab.business.me.AboutFragment_GeneratedInjector;
import com.android.xg.elab.business.me.ConsultationRecordsFragment_GeneratedInjector;
import com.android.xg.elab.business.me.IntegralConditionFragment_GeneratedInjector;
import com.android.xg.elab.business.me.IntegralDetailsFragment_GeneratedInjector;
import com.android.xg.elab.business.me.IntegralFragment_GeneratedInjector;
import com.android.xg.elab.business.me.MeFragment_GeneratedInjector;
import com.android.xg.elab.business.me.MeNavigationFragment_GeneratedInjector;
import com.android.xg.elab.business.me.ModifyFragment_GeneratedInjector;
import com.android.xg.elab.business.me.PersonalInfoFragment_GeneratedInjector;
import com.android.xg.elab.business.me.SettingFragment_GeneratedInjector;
import com.android.xg.elab.business.meet.EnterMeetFragment_GeneratedInjector;
import com.android.xg.elab.business.meet.MeetAllInfoFragment_GeneratedInjector;
import com.android.xg.elab.business.meet.MeetFragment_GeneratedInjector;
import com.android.xg.elab.business.meet.MeetParentActivity_GeneratedInjector;
import com.android.xg.elab.business.meet.QuickMeetFragment_GeneratedInjector;
import com.android.xg.elab.business.meet.ScheduleMeetFragment_GeneratedInjector;
import com.android.xg.elab.business.meet.ShareScreenFragment_GeneratedInjector;
import com.android.xg.elab.business.news.NewsFragment_GeneratedInjector;
import com.android.xg.elab.business.or.DeviceFragment_GeneratedInjector;
import com.android.xg.elab.business.or.FriendFragment_GeneratedInjector;
import com.android.xg.elab.business.or.ORHelpActivity_GeneratedInjector;
import com.android.xg.elab.business.scan.ScanActivity_GeneratedInjector;
import com.android.xg.elab.business.status.ConsultationLoginFragment_GeneratedInjector;
import com.android.xg.elab.business.status.ConsultationStatusActivity_GeneratedInjector;
import com.android.xg.elab.business.status.ConsultationStatusFragment_GeneratedInjector;
import com.android.xg.elab.di.NetWorkModule;
import com.android.xg.elab.viewmodel.AccountViewModel_HiltModules;
import com.android.xg.elab.viewmodel.AuthViewModel_HiltModules;
import com.android.xg.elab.viewmodel.BuriedViewModel_HiltModules;
import com.android.xg.elab.viewmodel.DicomViewModel_HiltModules;
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel_HiltModules;
import com.android.xg.elab.viewmodel.ELabViewModel_HiltModules;
import com.android.xg.elab.viewmodel.EbsViewModel_HiltModules;
import com.android.xg.elab.viewmodel.RoomViewModel_HiltModules;
import com.android.xg.elab.viewmodel.StatusViewModel_HiltModules;
import com.android.xg.elab.viewmodel.TIMViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component and module declarations. The private constructor keeps it
 * from ever being instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {}

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetWorkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC whose lifetime spans configuration changes of an activity. It holds the
   * KeyModule of each view model, which marks that class as one Hilt can build, plus the
   * SavedStateHandle and retained-lifecycle modules. It installs the builder modules for ActivityC
   * and ViewModelC, so both are its children. A new view model needs its KeyModule here and its
   * BindsModule in ViewModelC; the two lists must stay in step.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BuriedViewModel_HiltModules.KeyModule.class,
          DicomViewModel_HiltModules.KeyModule.class,
          DoctorCommunityViewModel_HiltModules.KeyModule.class,
          ELabViewModel_HiltModules.KeyModule.class,
          EbsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          RoomViewModel_HiltModules.KeyModule.class,
          StatusViewModel_HiltModules.KeyModule.class,
          TIMViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    // Bound by ActivityRetainedCBuilderModule as ActivityRetainedComponentBuilder, so Hilt's
    // retained-component manager can create this child from the root without naming its concrete
    // type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Attaches ActivityRetainedC as a child of whichever component installs this module, which here
   * is SingletonC.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Per-activity component, created under ActivityRetainedC, so it sees singleton and retained
   * bindings. Each listed activity injector lets that activity receive members injection here, so
   * a newly injected activity's injector belongs in this list. It installs the fragment and view
   * builder modules, making FragmentC and ViewC its children. It also installs the
   * default-view-model-factory module that activities read through ActivityEntryPoint.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector,
      AuthStatusActivity_GeneratedInjector,
      DisciplinesActivity_GeneratedInjector,
      ConsultationActivity_GeneratedInjector,
      DeviceSelectActivity_GeneratedInjector,
      DicomViewActivity_GeneratedInjector,
      HistorySurgeryActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      EbsCase2Activity_GeneratedInjector,
      PublishVideoActivity_GeneratedInjector,
      EbsActivity_GeneratedInjector,
      EbsMaterialActivity_GeneratedInjector,
      EbsPatientActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MeetParentActivity_GeneratedInjector,
      ORHelpActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      ConsultationStatusActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {

    // Extends ActivityComponentBuilder, so ActivityComponentManager can obtain it through
    // ActivityComponentBuilderEntryPoint on ActivityRetainedC, set the activity and build a
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Attaches ActivityC as a child of ActivityRetainedC, the component that installs this module.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder under Hilt's ActivityComponentBuilder type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Component built per view model. Each view model's BindsModule maps that class to its provider,
   * and HiltViewModelFactory reads these mappings through ViewModelFactoriesEntryPoint when it
   * creates a view model. Its builder lives in ActivityRetainedC, so view models see singleton and
   * retained bindings but not ActivityC ones. A view model whose BindsModule is missing here has
   * no provider mapped.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BuriedViewModel_HiltModules.BindsModule.class,
          DicomViewModel_HiltModules.BindsModule.class,
          DoctorCommunityViewModel_HiltModules.BindsModule.class,
          ELabViewModel_HiltModules.BindsModule.class,
          EbsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          RoomViewModel_HiltModules.BindsModule.class,
          StatusViewModel_HiltModules.BindsModule.class,
          TIMViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    // Extends ViewModelComponentBuilder, the type HiltViewModelFactory uses to start a fresh
    // ViewModelC for each view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Attaches ViewModelC as a child of ActivityRetainedC, which installs this module.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder under Hilt's ViewModelComponentBuilder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-fragment component created under ActivityC, so fragments can use activity bindings as well
   * as those above. Each listed fragment injector gives that fragment members injection here. Its
   * only module is the builder for ViewWithFragmentC, so fragment-bound views become its children.
   * FragmentEntryPoint supplies the default view model factories to fragments.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AdminFragment_GeneratedInjector,
      AudioManagerFragment_GeneratedInjector,
      AudioOpRecordFragment_GeneratedInjector,
      DeviceAuthorizationFragment_GeneratedInjector,
      DeviceListAuthorizationFragment_GeneratedInjector,
      DeviceOpRecordFragment_GeneratedInjector,
      QueryFragment_GeneratedInjector,
      SelectCityBottomSheetFragment_GeneratedInjector,
      ChatBottomSheetFragment_GeneratedInjector,
      TencentVideoFragment_GeneratedInjector,
      VMELab2Fragment_GeneratedInjector,
      VMELab3Fragment_GeneratedInjector,
      DeviceSelectFragment_GeneratedInjector,
      CurrentSurgeryFragment_GeneratedInjector,
      HistorySurgeryFragment_GeneratedInjector,
      SideSlideRightFragment_GeneratedInjector,
      DiscoveryFragment_GeneratedInjector,
      EBSFragment_GeneratedInjector,
      EBSUserCircleInfoFragment_GeneratedInjector,
      EbsCircleNewsDetailsFragment_GeneratedInjector,
      EbsCircleNewsFragment_GeneratedInjector,
      EbsUserCircleFavouriteFragment_GeneratedInjector,
      EbsUserCirclePublishFragment_GeneratedInjector,
      AddPatientFragment_GeneratedInjector,
      EbsEditFragment_GeneratedInjector,
      EbsMaterialFragment_GeneratedInjector,
      EbsPatientFragment_GeneratedInjector,
      ELab6Fragment_GeneratedInjector,
      ELabFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      InformationDetailsFragment_GeneratedInjector,
      InformationFragment_GeneratedInjector,
      FindPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      MailsFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      ConsultationRecordsFragment_GeneratedInjector,
      IntegralConditionFragment_GeneratedInjector,
      IntegralDetailsFragment_GeneratedInjector,
      IntegralFragment_GeneratedInjector,
      MeFragment_GeneratedInjector,
      MeNavigationFragment_GeneratedInjector,
      ModifyFragment_GeneratedInjector,
      PersonalInfoFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      EnterMeetFragment_GeneratedInjector,
      MeetAllInfoFragment_GeneratedInjector,
      MeetFragment_GeneratedInjector,
      QuickMeetFragment_GeneratedInjector,
      ScheduleMeetFragment_GeneratedInjector,
      ShareScreenFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      DeviceFragment_GeneratedInjector,
      FriendFragment_GeneratedInjector,
      ConsultationLoginFragment_GeneratedInjector,
      ConsultationStatusFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {

    // Extends FragmentComponentBuilder, reached by FragmentComponentManager through
    // FragmentComponentBuilderEntryPoint on ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Attaches FragmentC as a child of ActivityC, the component that installs this module.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder under Hilt's FragmentComponentBuilder type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Component for views attached directly to an activity. It is created from ActivityC through
   * ViewCBuilderModule and installs no modules, so it only sees bindings inherited from its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {

    /**
     * Extends ViewComponentBuilder, obtained through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Attaches ViewC as a child of ActivityC.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under Hilt's ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Like ViewC, but created under FragmentC, so such views can also use fragment bindings. It
   * installs no modules.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {

    /**
     * Extends ViewWithFragmentComponentBuilder, obtained through the entry point that FragmentC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Attaches ViewWithFragmentC as a child of FragmentC.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under Hilt's ViewWithFragmentComponentBuilder type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Per-service component created from SingletonC through ServiceCBuilderModule. It lists no
   * service injector interfaces and installs no modules of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {

    /**
     * Extends ServiceComponentBuilder, which ServiceComponentManager gets from SingletonC through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Attaches ServiceC as a child of SingletonC, which installs this module.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
