package com.android.xg.elab.di

import com.android.xg.elab.BuildConfig
import com.android.xg.elab.domain.AccountRestService
import com.android.xg.elab.domain.AuthInterceptor
import com.android.xg.elab.domain.AuthRestService
import com.android.xg.elab.domain.BackendHost
import com.android.xg.elab.domain.BuriedRestService
import com.android.xg.elab.domain.DicomRestService
import com.android.xg.elab.domain.DoctorCommunityRestService
import com.android.xg.elab.domain.EBSRestService
import com.android.xg.elab.domain.ELabRestService
import com.android.xg.elab.domain.GlobalHeaderInterceptor
import com.android.xg.elab.domain.RoomRestService
import com.android.xg.elab.domain.StatusRestService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST services of the backend. The base URL is BuildConfig.BaseUrl, or the backend that
 * [BackendHost] points at; it has no path, so relative and leading-slash paths reach the same place.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetWorkModule {

    @Provides
    @Singleton
    fun provideOkhttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(GlobalHeaderInterceptor())
        .addInterceptor(AuthInterceptor())
        .build()

    @Provides
    fun provideAccountRestService(okHttpClient: OkHttpClient): AccountRestService = create(okHttpClient)

    @Provides
    fun provideAuthRestService(okHttpClient: OkHttpClient): AuthRestService = create(okHttpClient)

    @Provides
    fun provideBuriedRestService(okHttpClient: OkHttpClient): BuriedRestService = create(okHttpClient)

    @Provides
    fun provideDicomRestService(okHttpClient: OkHttpClient): DicomRestService = create(okHttpClient)

    @Provides
    fun provideDoctorCommunityRestService(okHttpClient: OkHttpClient): DoctorCommunityRestService = create(okHttpClient)

    @Provides
    fun provideEBSRestService(okHttpClient: OkHttpClient): EBSRestService = create(okHttpClient)

    @Provides
    fun provideELabRestService(okHttpClient: OkHttpClient): ELabRestService = create(okHttpClient)

    @Provides
    fun provideRoomRestService(okHttpClient: OkHttpClient): RoomRestService = create(okHttpClient)

    @Provides
    fun provideStatusRestService(okHttpClient: OkHttpClient): StatusRestService = create(okHttpClient)

    private inline fun <reified T> create(okHttpClient: OkHttpClient): T = Retrofit.Builder()
        .baseUrl(BackendHost.url(BuildConfig.BaseUrl).trimEnd('/') + "/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)
}
