package com.norlerel.apps.widgets

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import com.norlerel.apps.MediaPlayerReceiver
import com.norlerel.apps.data.Ringtone
import com.norlerel.apps.data.RingtoneUtils
import com.meltalio.freefunnyringtonesdownload.R
import app.player.RingtonePlayerViewModel
import app.fadein.RingtonesList
import app.theme.AppTheme

/**
 * Widget configuration screen. Leaving it without choosing a ringtone keeps RESULT_CANCELED, so
 * the host does not add the widget.
 */
class ConfigureWidgetActivity : AppCompatActivity() {

    // Ses listesini yönetecek olan ViewModel.
    private val ringtonesListViewModel: RingtonePlayerViewModel by viewModels()

    /**
     * Stays INVALID_APPWIDGET_ID until read from the launching intent in onCreate.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var resultIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // RingtonePlayerViewModel'e Activity'nin context'ini sağlamak için
        // Composable scope'u dışında bir lambda ile Activity nesnesine referans veriyoruz.
        ringtonesListViewModel.setContextCallback { this@ConfigureWidgetActivity }

        setContent {
            // Ekranın içeriğini saran ana Composable'ı varsayılan parametrelerle çağırıyoruz.
            AppTheme {
                // Uygulama teması için Surface bileşeni
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // RingtonesList Composable'ına gerekli parametreleri iletiyoruz.
                    RingtonesList(
                        // ViewModel'i burada ilettiğimizden emin oluyoruz!
                        viewModel = ringtonesListViewModel,
                        isFromWidget = true,
                        onRingtoneClick = onRingtoneClick@{ clickedRingtone ->
                            // Seçilen zil sesini widget'a uygulayan fonksiyon çağrılıyor.
                            onRingtoneClick(clickedRingtone)
                        },
                        onPlayClick = onPlayClick@{ ringtoneToPlay ->
                            // Zil sesini ViewModel aracılığıyla çalıyor ya da durduruyoruz.
                            ringtonesListViewModel.playRingtone(ringtoneToPlay)
                        },
                        isRingtonePlayable = { ringtone ->
                            // Zil sesinin URI'si alınabiliyorsa çalınabilir kabul ediyoruz.
                            RingtoneUtils.getUri(ringtone, this@ConfigureWidgetActivity) != null
                        }
                        // Diğer RingtonesList parametreleri için varsayılan değerler kullanılıyor
                    )
                }
            }
        }

        // Widget yapılandırması için gereken AppWidgetId'yi Intent'ten alıyoruz.
        appWidgetId = intent?.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // AppWidgetId'yi içeren sonuç Intent'ini önceden oluşturuyoruz.
        resultIntent = Intent().apply {
            // The widget host reads EXTRA_APPWIDGET_ID from the result to know which widget was
            // configured, so it goes in both the cancel and OK results.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        // Zil sesi seçilmeden çıkılırsa yapılandırma iptal edilmiş sayılsın diye RESULT_CANCELED'ı ayarlıyoruz.
        setResult(Activity.RESULT_CANCELED, resultIntent)
    }

    /**
     * Kullanıcının bir zil sesine tıkladığında tetiklenen fonksiyon.
     * Bu fonksiyon, seçilen zil sesini çalacak BroadcastReceiver'a giden bir PendingIntent'i widget'a bağlar.
     *
     * @param clickedRingtone Kullanıcının tıkladığı zil sesi.
     */
    private fun onRingtoneClick(clickedRingtone: Ringtone) {
        // A ringtone with no saved copy has nothing to play from the widget, so it can't be picked.
        val sonUri = RingtoneUtils.getUri(clickedRingtone, this) ?: return
        // Zil sesi çalınıyorsa durdur ve kaynakları serbest bırak.
        ringtonesListViewModel.stopAndReleasePlayer()


        // Sonuç Intent'ini ayarla ve Activity'yi bitir.
        // Bu, widget yapılandırmasının başarılı olduğunu sisteme bildirir.
        setResult(Activity.RESULT_OK, resultIntent)

        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)

        val intent = Intent(this, MediaPlayerReceiver::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        Log.d("appdebug", "onRingtoneClick: uri is $sonUri")
        // The URI is passed as its string form, because a plain string extra fits this broadcast.
        intent.putExtra("extraRingtoneUri", sonUri.toString())
        intent.action = "actionPlay"

        // The widget id doubles as the request code, so each widget keeps its own broadcast. From
        // API 31 (S), FLAG_CANCEL_CURRENT drops any earlier intent for that id, so the new URI
        // extra is used.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                applicationContext, appWidgetId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                applicationContext, appWidgetId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        // RemoteViews, widget'ın görünümünü güncellemek için kullanılır.
        val remoteViews = RemoteViews(this.packageName, R.layout.layout_widget)
        // The whole widget layout becomes the tap target. Each tap sends actionPlay with the
        // chosen URI to MediaPlayerReceiver.
        remoteViews.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent)
        // This replaces the widget's RemoteViews with this layout and its click intent.
        appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)
        // setResult(RESULT_OK) was already called above, so the host receives success when the
        // activity closes.
        finish() // Activity'yi sonlandır.
    }
}
