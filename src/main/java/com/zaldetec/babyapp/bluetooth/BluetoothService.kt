/*
 * Runs a foreground service that finds a pump over Bluetooth LE and polls it in a request/response
 * loop. It finds the pump either by reconnecting to a saved MAC address or by scanning for a
 * device named "LSP" plus the pump serial number. Each command written by sendCommand leads to
 * onCharacteristicWrite, which issues a read; the read's value goes to processPumpData, which
 * picks the next command, so polling continues while writes and reads succeed. A 15-second scan
 * timer and a 20-second connect timer retry when no link forms. Disconnects, GATT failures and
 * Bluetooth turning off all lead into stopPumpTracking and resetBluetoothState, which can restart
 * scanning.
 */
package com.zaldetec.babyapp.bluetooth

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.bluetooth.BluetoothLiveData
import app.bluetooth.BluetoothUuids

import app.model.Region

import app.util.SharedPrefs
import app.util.debugService
import app.util.error
import app.util.errorService
import app.util.formatTwoDigits
import app.util.getAppLanguage
import app.util.infoService

import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity

import pump.PumpOneProtocol
import pump.PumpProtocol
import pump.PumpTwoProtocol

/**
 * Bluetooth permission checks are suppressed for the whole class, so callers must obtain the
 * runtime permissions before starting the service.
 */
@SuppressLint("MissingPermission")
class BluetoothService : Service() {
    /**
     * Filled in onServicesDiscovered and cleared by resetBluetoothState; onPumpConnected runs only
     * once both this and writeCharacteristic are non-null.
     */
    private var readCharacteristic: BluetoothGattCharacteristic? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set from the service's DESCRIPTOR_UUID lookup; stopPumpTracking uses it only to switch
     * notifications off.
     */
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Taken from the start intent or from SharedPrefs. While it is null, the scan callback matches
     * no device.
     */
    private var pumpSerialNumber: String? = null
    /**
     * Must be assigned before any command is sent, otherwise reading this lateinit property
     * throws. onPumpConnected assigns it from the saved pump_version, and processPumpData can swap
     * it on codes 1111 and 2222.
     */
    private lateinit var pumpCommands: PumpProtocol
    /**
     * Stops a second connectGatt call while one attempt is in flight. It is set before connecting
     * and cleared on any connection state change, on forced disconnect and when a scan starts.
     */
    private var connecting = false
    /**
     * Guards both onPumpConnected and stopPumpTracking: setup runs only while it is false, and
     * teardown only while it is true.
     */
    private var pumpConnected = false
    /**
     * Last running time in seconds reported by the pump, accepted only in the range 1 to 59999. It
     * is shown in the notification and persisted by saveDuration.
     */
    private var pumpDuration = 0
    /**
     * Resolved on first use; the !! throws if the system has no BluetoothManager.
     */
    private val bluetoothManagerLazy = lazy {
        ContextCompat.getSystemService(this, BluetoothManager::class.java)!!
    }
    private val bluetoothAdapterLazy = lazy {
        bluetoothManagerLazy.value.adapter
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // Only success and GATT_FAILURE are handled; any other status is ignored and the
            // polling loop stops until something else restarts it.
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    characteristic.value?.let {
                        infoService(
                            this@BluetoothService,
                            " ### onCharacteristicReadData: $it"
                        )
                        infoService(
                            this@BluetoothService,
                            " ### onCharacteristicRead: ${BluetoothUuids.toHexString(it)}"
                        )
                        processPumpData(it)
                    } ?: run {
                        BluetoothLiveData.setConnectionReady(false)
                        resetBluetoothState(true)
                    }
                }

                BluetoothGatt.GATT_FAILURE -> {
                    errorService(
                        this@BluetoothService, "onCharacteristicRead  GATT_FAILURE"
                    )
                    // A failed read ends the session and restarts scanning through
                    // stopPumpTracking.
                    forceDisconnect(true)
                }
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
        ) {
            // Each successful write is followed by a read of readCharacteristic; that is how every
            // command gets its reply into processPumpData.
            super.onCharacteristicWrite(gatt, characteristic, status)
            infoService(this@BluetoothService, "characteristic.value" + characteristic.value)
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    readPumpCharacteristic()
                }

                BluetoothGatt.GATT_FAILURE -> {
                    forceDisconnect(true)
                }
            }
        }


        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Any state change ends the current connect attempt, so later scan results or
            // reconnects may call connectGatt again.
            BluetoothService.setConnecting(this@BluetoothService, false)
            when (newState) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    debugService(
                        this@BluetoothService, " ### bluetooth STATE_DISCONNECTED"
                    )

                    // Teardown order matters. Timers stop first so they cannot fire mid-reset, the
                    // duration is saved before it is cleared, and the cache is refreshed.
                    // pumpConnected is forced to true so that stopPumpTracking passes its guard,
                    // resets state and starts a normal scan.
                    cancelServiceTimers(this@BluetoothService)
                    saveServiceDuration(this@BluetoothService)
                    refreshGattCache(this@BluetoothService, gatt)
                    setPumpConnected(this@BluetoothService, true)
                    stopPumpTracking(restart = true)
                    BluetoothLiveData.setConnectionReady(false)
                    showServiceNotification(
                        this@BluetoothService, getString(R.string.notf_scanning), 0
                    )
                }

                BluetoothProfile.STATE_CONNECTED -> {
                    debugService(
                        this@BluetoothService,
                        " ### bluetooth STATE_CONNECTED ${gatt.device.address}"
                    )
                    // The address is saved before discovery so that the connect timer and
                    // startScanForPump can later reconnect directly instead of scanning.
                    SharedPrefs.save { putString("mac", gatt.device.address) }
                    gatt.discoverServices()
                }

                else -> {
                    debugService(
                        this@BluetoothService, " ### bluetooth STATE_OTHER"
                    )
                }
            }

        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {

            infoService(this@BluetoothService, " ### onServicesDiscovered ")
            // This reads the companion-held GATT, not the callback parameter it shadows. If that
            // field is null, no characteristics are assigned here.
            val gatt = BluetoothService.getConnectedGatt()
            if (gatt != null) {
                val service = gatt.getService(BluetoothUuids.SERVICE_UUID)
                // The UUID-to-slot mapping is deliberate: WRITE_CHARACTERISTIC_UUID fills the read
                // slot, NOTIFY_CHARACTERISTIC_UUID fills the write slot, and DESCRIPTOR_UUID fills
                // the notify slot. sendCommand and readPumpCharacteristic use the slots as
                // assigned here.
                service?.let {
                    it.getCharacteristic(BluetoothUuids.WRITE_CHARACTERISTIC_UUID)?.let { read ->
                        setReadCharacteristic(this@BluetoothService, read)
                    }
                    it.getCharacteristic(BluetoothUuids.NOTIFY_CHARACTERISTIC_UUID)?.let { write ->
                        setWriteCharacteristic(this@BluetoothService, write)
                    }
                    it.getCharacteristic(BluetoothUuids.DESCRIPTOR_UUID)?.let { notify ->
                        setNotifyCharacteristic(this@BluetoothService, notify)
                    }
                }


            }

            // Setup proceeds only when both the read and write slots were found; otherwise the
            // link stays open with no polling until a timer or disconnect acts.
            if (BluetoothService.getReadCharacteristic(this@BluetoothService) != null && BluetoothService.getWriteCharacteristic(this@BluetoothService) != null) {
                debugService(
                    this@BluetoothService,
                    " ### pump fully connected!"
                )
                this@BluetoothService.onPumpConnected()
            }

        }
    }

    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // The log line is written for every adapter state change, whatever the state.
            if (intent != null && BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)

                errorService(
                    this@BluetoothService,
                    state.toString() + " ######## Bluetooth button is turned off  ######## " + isPumpConnected(
                        this@BluetoothService
                    )
                )
                // On turning off, the pump is disconnected without a restart, because scanning on
                // an adapter that is going down cannot succeed.
                if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                    cancelServiceTimers(this@BluetoothService)
                    disconnectPump(this@BluetoothService, false)
                }
            }
        }
    }
    /**
     * Gives a normal scan 15 seconds. The 1 ms tick interval is unused because onTick is empty.
     */
    private val scanTimer = object : CountDownTimer(15000, 1) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {

            // The GATT and the scanner are touched only while the adapter is on and enabled, since
            // LE scanner calls on a disabled adapter can fail.
            if (getAdapter2(this@BluetoothService)?.state == BluetoothAdapter.STATE_ON && getAdapter2(
                    this@BluetoothService
                )?.isEnabled == true
            ) {
                getConnectedGatt()?.disconnect()
                getConnectedGatt()?.close()
                getAdapter2(this@BluetoothService)?.bluetoothLeScanner?.stopScan(
                    getScanCallback(this@BluetoothService)
                )
            }
            // When the window ends without a pump, it falls back to a direct reconnect. That
            // reconnect in turn starts the 20-second connect timer, so the scan and connect timers
            // alternate until a pump responds.
            if (!isPumpConnected(this@BluetoothService)) {
                stopPumpTracking()
                Handler(Looper.getMainLooper()).post {
                    connectToSavedPump(this@BluetoothService)
                }
            }

        }
    }
    /**
     * Gives a direct reconnect 20 seconds before the next fallback is tried.
     */
    private val connectTimer = object : CountDownTimer(20000, 1) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            if (getAdapter2(this@BluetoothService)?.state == BluetoothAdapter.STATE_ON && getAdapter2(
                    this@BluetoothService
                )?.isEnabled == true
            ) {
                getConnectedGatt()?.disconnect()
                getConnectedGatt()?.close()
                getAdapter2(this@BluetoothService)?.bluetoothLeScanner?.stopScan(
                    getScanCallback(this@BluetoothService)
                )
            }

            if (!isPumpConnected(this@BluetoothService)) {
                stopPumpTracking()
                // Only a saved address together with pump_version 2 retries a direct reconnect,
                // with the connecting flag cleared first so connectToSavedPump is not blocked.
                // Every other case goes back to a normal scan.
                if (SharedPrefs.getString(
                        "mac", null
                    ).isNotEmpty() && SharedPrefs.getInt("pump_version", 0) == 2
                ) {
                    setConnecting(this@BluetoothService, false)
                    Handler(Looper.getMainLooper()).post {
                        connectToSavedPump(this@BluetoothService)
                    }
                } else startScanFromWait(this@BluetoothService)
            }

        }
    }

    private val scanCallback = object : ScanCallback() {
        // A device matches only when its advertised name equals "LSP" followed by the stored
        // serial; for serial 1234 the expected name is LSP1234.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            result?.device?.let { device ->
                if (getPumpSerialNumber(this@BluetoothService) != null && device.name == "LSP" + getPumpSerialNumber(
                        this@BluetoothService
                    )
                ) {
                    infoService(
                        this@BluetoothService,
                        " ### parseName = ${device.name} slNo: ${
                            getPumpSerialNumber(
                                this@BluetoothService
                            )
                        }"
                    )

                    // Scanning stops on the first match, even when a connect is already in
                    // progress.
                    getAdapter2(this@BluetoothService)?.bluetoothLeScanner?.stopScan(this)
                    if (!BluetoothService.isConnecting(this@BluetoothService)) {
                        BluetoothService.setConnecting(
                            this@BluetoothService,
                            true
                        )
                        // autoConnect is false, so this is a direct connect attempt over LE
                        // transport; the result lands in gattCallback.
                        val gatt =
                            device.connectGatt(
                                applicationContext,
                                false,
                                getGattCallback(this@BluetoothService),
                                BluetoothDevice.TRANSPORT_LE
                            )
                        gatt?.requestConnectionPriority(
                            BluetoothGatt.CONNECTION_PRIORITY_HIGH
                        )
                        // The handle goes into the process-wide companion field, where
                        // onServicesDiscovered and the commands read it.
                        BluetoothService.setConnectedGatt(gatt)
                    }
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // The notification is posted at once; on Android O and later showNotification calls
        // startForeground, which a started foreground service needs soon after it starts.
        showServiceNotification(this, getString(R.string.notf_scanning), 0)
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateReceiver, filter)
        infoService(this@BluetoothService, "### bluetooth service onCreate $pumpSerialNumber")
    }

    override fun onDestroy() {

        // The GATT is closed before stopPumpTracking, which resets state without rescanning. The
        // receiver is unregistered last, mirroring its registration in onCreate.
        connectedGatt?.let {
            it.disconnect()
            it.close()
        }
        stopPumpTracking(restart = false)
        super.onDestroy()
        unregisterReceiver(stateReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The stop action forces pumpConnected to true so that stopPumpTracking passes its guard
        // and tears down without restarting a scan. The service then leaves the foreground and
        // stops itself.
        if ("com.zaldetec.babyapp.action.stopforeground" == intent?.action) {
            Log.e("TAG", "########### STOP SERVICE ##############")
            Log.e("TAG", "########### STOP SERVICE ##############")
            pumpConnected = true
            cancelTimers()
            stopPumpTracking(restart = false)
            getConnectedGatt()?.let {
                refreshDeviceCache(it)
            }
            stopForeground(true)
            stopSelf()

        } else {
            // The intent extra takes priority; a start without it falls back to the serial saved
            // in SharedPrefs.
            pumpSerialNumber = intent?.getStringExtra("pump_sl_no") ?: SharedPrefs.getString(
                "pump_sl_no", null
            )
            Handler(Looper.getMainLooper()).post {
                startScanForPump(this@BluetoothService)
            }
            showServiceNotification(this, getString(R.string.notf_scanning), 0)
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it; only
        // an explicit start brings it back.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun cancelTimers() {
        scanTimer.cancel()
        connectTimer.cancel()
    }

    /**
     * Saves the duration and shows the scanning notification before tearing down. The GATT is only
     * disconnected here, not closed; full cleanup happens in stopPumpTracking, and only if
     * pumpConnected is true.
     */
    private fun forceDisconnect(restart: Boolean) {
        saveDuration()
        Log.e("TAG", ">>>>>>>>>>>>>>>>>>>> forceDisconnect >>>>>>>>>>>>>>>>>>>")
        showNotification(getString(R.string.notf_scanning), 0)
        debugService(
            this, "Pump disconnected"
        )
        BluetoothLiveData.setConnectionReady(false)
        getConnectedGatt()?.let {
            it.disconnect()
        }
        connecting = false
        stopPumpTracking(restart)
    }

    private fun getBluetoothAdapter() = bluetoothAdapterLazy.value
    /**
     * Sends the command from getBatteryCommand; it is used for pumpVersion 2 and as the first
     * command after connecting.
     */
    private fun readPumpTime() {
        debugService(this@BluetoothService, "Reading: PumpTime")

        sendCommand(
            pumpCommands.getBatteryCommand()
        )
    }

    /**
     * Sends the command from getReadPumpTimeCommand; it is used for pumpVersion 1 and after a
     * protocol switch.
     */
    private fun readSettings() {
        debugService(this@BluetoothService, "Reading: Settings")

        sendCommand(
            pumpCommands.getReadPumpTimeCommand()
        )
    }

    // Calls the hidden BluetoothGatt.refresh() to drop the cached services
    private fun refreshDeviceCache(gatt: BluetoothGatt): Boolean {
        // Returns false on any reflection or invocation exception, so callers can ignore the
        // result.
        try {
            val localMethod = gatt.javaClass.getMethod("refresh")
            return (localMethod(gatt, *arrayOfNulls<Any>(0)) as Boolean)
        } catch (localException: Exception) {
            Log.e("refreshDeviceCache ", "An exception occured while refreshing device")
            return false
        }
    }

    /**
     * Forgets the GATT and the read and write characteristics and marks the pump disconnected;
     * with restart true, it hands off to startNormalScan and its 15-second timer.
     */
    private fun resetBluetoothState(restart: Boolean) {
        debugService(this@BluetoothService, "resetBTVariables")

        connectedGatt?.close()
        connectedGatt?.disconnect()
        writeCharacteristic = null
        readCharacteristic = null
        connectedGatt = null
        pumpConnected = false
        debugService(this@BluetoothService, "Can start search $restart")
        if (restart) {
            startNormalScan()
        }
    }

    /**
     * Persists the current pumpDuration under pump_duration.
     */
    private fun saveDuration() {
        SharedPrefs.save {
            putInt("pump_duration", getPumpDuration(this@BluetoothService))
        }
    }

    private fun showNotification(mainText: String, pumpDurationInSeconds: Int) {
        val myIntent = Intent(applicationContext, BleConnectionActivity::class.java)
        val b = Bundle()
        b.putBoolean("show_troubleshoot", false)
        myIntent.putExtras(b)

        myIntent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // A random action makes each Intent distinct under Intent equality. The PendingIntent with
        // FLAG_CANCEL_CURRENT therefore always carries the latest extras.
        myIntent.action = "" + Math.random()
        b.putBoolean(
            "from_notification", true
        )
        // The second putExtras also adds the from_notification flag set on the bundle after the
        // first call.
        myIntent.putExtras(b)
        val pi = PendingIntent.getActivity(
            this, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val contentView = RemoteViews(
            packageName, R.layout.progress_notification
        )
        contentView.setImageViewResource(R.id.logo, R.mipmap.ic_launcher)
        contentView.setTextViewText(R.id.text12, "Cradlewell")
        contentView.setTextViewText(R.id.title, mainText)
        error("LAN", "DATA $mainText")

        val turkey = Region.TURKEY
        // The time units are chosen by the app language: Turkish uses dk and sn, others use m and
        // s.
        val minsUnit = if (getAppLanguage(ZaldetecApp.getAppContext()) == turkey) "dk" else "m"
        val secsUnit = if (getAppLanguage(ZaldetecApp.getAppContext()) == turkey) "sn" else "s"
        // Worked example: 125 seconds gives 125/60 = 2 minutes and 125%60 = 5 seconds, each passed
        // through formatTwoDigits and joined with the units. Zero shows an empty field.
        if (pumpDurationInSeconds != 0) {
            contentView.setTextViewText(
                R.id.timeLeft,
                (formatTwoDigits(
                    pumpDurationInSeconds / 60
                ) + minsUnit + formatTwoDigits(pumpDurationInSeconds % 60) + secsUnit)
            )
        } else {
            contentView.setTextViewText(R.id.timeLeft, "")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentView.setViewPadding(R.id.closeLsp, 0, 0, 0, 0)
        }
        // Only the custom branch attaches the tap intent pi; the other branch uses the setContent
        // view without one.
        val notification = if (useCustomNotification) {
            NotificationCompat.Builder(
                this@BluetoothService, "Bluetooth Channel"
            ).setSmallIcon(R.drawable.bluetooth).setCustomContentView(contentView)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pi)
        } else {
            NotificationCompat.Builder(
                this@BluetoothService, "Bluetooth Channel"
            ).setSmallIcon(R.drawable.bluetooth).setContent(contentView)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notification.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }
        // On Android O and later the notification is posted through startForeground with id 1;
        // earlier versions post it through NotificationManager with id 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, notification.build())
        } else {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(100, notification.build())
        }
    }

    private fun startNormalScan() {
        debugService(this@BluetoothService, "Normal scan started")
        // The scan starts before the timers are reset. The connecting flag is cleared so a scan
        // match can connect, and the fresh scanTimer bounds the scan to 15 seconds.
        getBluetoothAdapter().bluetoothLeScanner?.startScan(scanCallback)
        cancelTimers()
        connecting = false
        scanTimer.start()
    }

    /**
     * The reply does not come back from this call. It arrives through onCharacteristicWrite, which
     * triggers the read; exceptions from setting the value or writing are logged and dropped.
     */
    private fun sendCommand(byteArray: ByteArray) {
        try {
            writeCharacteristic?.value = byteArray
            getConnectedGatt()?.writeCharacteristic(writeCharacteristic)
        } catch (e: Exception) {
            Log.d("dev5", e.toString())
        }
    }

    private fun processPumpData(value: ByteArray) {
        val str = BluetoothUuids.toHexString(value)
        errorService(
            this@BluetoothService,
            pumpCommands.toString() + "   pump data : " + str
        )
        // parseResponse yields two codes: command, where -2 marks a running-time reply, and
        // pumpVersion, which picks the next request below.
        val (command, pumpVersion) = pumpCommands.parseResponse(value)
        if (command == -2) {
            val secondsHex = BluetoothUuids.toHexString(value)
            infoService(this@BluetoothService, "read data seconds: $secondsHex")
            // The whole value's hex text is read as a base-16 number; for example, hex text 7D
            // gives 125 seconds.
            val seconds = secondsHex.toInt(16)
            infoService(
                this@BluetoothService, " ### processPumpRunningTime: secs = $seconds"
            )

            // A value from 1 to 59999 counts as a live pump and updates the UI and the
            // notification. Zero or anything larger ends the session: the duration is saved, the
            // cache refreshed and the link dropped, and stopPumpTracking restarts scanning.
            if (seconds in 1..59999) {
                pumpConnected = true

                BluetoothLiveData.setConnectionReady(true)
                pumpDuration = seconds
                showServiceNotification(
                    this@BluetoothService, getString(R.string.notf_connected), pumpDuration
                )
                BluetoothLiveData.setPumpLevel(pumpDuration)
            } else {
                saveServiceDuration(this@BluetoothService)
                showServiceNotification(
                    this@BluetoothService, getString(R.string.notf_scanning), 0
                )
                debugService(
                    this, "Pump disconnected"
                )
                BluetoothLiveData.setConnectionReady(false)
                if (connectedGatt != null) {
                    refreshGattCache(this@BluetoothService, connectedGatt!!)
                    connectedGatt?.disconnect()
                }
                connecting = false
                stopPumpTracking(restart = true)
            }
        }

        // Follow-up request chosen by the parsed response code
        when (pumpVersion) {
            1 -> {
                readSettings()
            }

            2 -> {
                readPumpTime()
            }

            3 -> {
                debugService(
                    this, "Reading: PowerSource"
                )
                sendCommand(
                    pumpCommands.getPowerSourceCommand()
                )
            }

            4 -> {
                debugService(
                    this, "Reading: BatteryLevel"
                )
                sendCommand(
                    pumpCommands.getReadSettingsCommand()
                )
            }

            // Codes 1111 and 2222 swap the protocol object before the next request, so later
            // parseResponse calls use the new format.
            1111 -> {
                pumpCommands = PumpOneProtocol()
                readSettings()
            }

            2222 -> {
                pumpCommands = PumpTwoProtocol()
                readSettings()
            }

            // Code 88888 ends the session and rescans, which also stops the polling loop.
            88888 -> {
                forceDisconnect(restart = true)
            }
        }
    }


    private fun readPumpCharacteristic() {
        debugService(
            this, "LPump : Read requested"
        )
        // The read result arrives in onCharacteristicRead, which continues the loop.
        connectedGatt?.readCharacteristic(readCharacteristic)
    }

    /**
     * Runs setup only once per connection. The protocol comes from the saved pump_version,
     * defaulting to 2; any other saved value leaves pumpCommands as it was. The first command is
     * sent before the timers stop, so they cannot tear down the new link.
     */
    fun onPumpConnected() {
        if (!pumpConnected) {
            debugService(
                this, "### pumpHasConnected"
            )
            pumpConnected = true
            showNotification(getString(R.string.notf_scanning), 0)
            when (SharedPrefs.getInt("pump_version", 2)) {
                1 -> {
                    pumpCommands = PumpOneProtocol()
                }

                2 -> {
                    pumpCommands = PumpTwoProtocol()
                }
            }
            readPumpTime()
            scanTimer.cancel()
            connectTimer.cancel()
        }
    }

    /**
     * Does nothing beyond logging unless pumpConnected is true. When it acts, it clears the flag,
     * turns off notifications, stops any scan while the adapter is on, and resets state,
     * rescanning if restart is true.
     */
    fun stopPumpTracking(restart: Boolean = true) {
        error("TAG", "stopTrackingPumpingTime $pumpConnected")
        if (pumpConnected) {
            Log.w(
                "BluetoothService",
                "Stop tracking"
            )
            pumpConnected = false
            getConnectedGatt()?.let {
                notifyCharacteristic?.let { notification ->
                    it.setCharacteristicNotification(
                        notification, false
                    )
                }
            }

            if (getBluetoothAdapter()?.state == BluetoothAdapter.STATE_ON && getBluetoothAdapter()?.isEnabled == true) {
                getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            resetBluetoothState(restart)

        }
    }

    /**
     * Static accessors let the anonymous callbacks and outside callers reach the private state of
     * a given service instance.
     */
    companion object {
        private fun getScanCallback(it: BluetoothService) = it.scanCallback
        private fun getWriteCharacteristic(it: BluetoothService) = it.writeCharacteristic

        private fun getReadCharacteristic(it: BluetoothService) = it.readCharacteristic

        @JvmStatic
        fun getAdapter2(context: BluetoothService): BluetoothAdapter? {
            return context.getBluetoothAdapter()
        }

        @JvmStatic
        fun startScanFromWait(it: BluetoothService) {
            it.startNormalScan()
        }

        /**
         * Connects only when an address is saved, the last duration is below 65535, and no connect
         * is in flight. The connect timer restarts in every case, so a missing address still leads
         * to a fallback after 20 seconds.
         */
        @JvmStatic
        fun connectToSavedPump(it: BluetoothService) {
            val remoteDevice =
                SharedPrefs.getString("mac", null)

            if (remoteDevice.isNotEmpty()) {
                val pumpDurationInSeconds = it.pumpDuration
                if (pumpDurationInSeconds < 65535) {
                    errorService(
                        it,
                        "########## Remote device $remoteDevice Duration inside $pumpDurationInSeconds"
                    )
                    it.getBluetoothAdapter()?.getRemoteDevice(remoteDevice)?.let { device ->
                        errorService(it, "########## Connect with mac ${it.connecting}")
                        if (!it.connecting) {
                            it.connecting = true
                            val gatt = device.connectGatt(
                                it.applicationContext,
                                false,
                                getGattCallback(it),
                                BluetoothDevice.TRANSPORT_LE
                            )
                            gatt?.requestConnectionPriority(
                                BluetoothGatt.CONNECTION_PRIORITY_HIGH
                            )
                            // Written to the process-wide GATT field so that callbacks and
                            // commands use this connection.
                            connectedGatt = gatt
                        }
                    }
                }
            }
            it.cancelTimers()
            it.connectTimer.start()
        }


        @JvmStatic
        private fun setNotifyCharacteristic(it: BluetoothService, value: BluetoothGattCharacteristic) {
            it.notifyCharacteristic = value
        }

        @JvmStatic
        private fun setReadCharacteristic(
            it: BluetoothService, value: BluetoothGattCharacteristic
        ) {
            it.readCharacteristic = value
        }

        @JvmStatic
        fun resetBluetoothState(it: BluetoothService, restart: Boolean) {
            it.resetBluetoothState(restart)
        }

        @JvmStatic
        fun setPumpConnected(it: BluetoothService, value: Boolean) {
            it.pumpConnected = value
        }

        @JvmStatic
        fun getPumpDuration(it: BluetoothService) = it.pumpDuration

        @JvmStatic
        fun cancelServiceTimers(it: BluetoothService) {
            it.cancelTimers()
        }

        @JvmStatic
        fun setWriteCharacteristic(
            it: BluetoothService, value: BluetoothGattCharacteristic
        ) {
            it.writeCharacteristic = value
        }

        @JvmStatic
        private fun isConnecting(it: BluetoothService) = it.connecting

        @JvmStatic
        private fun setConnectedGatt(value: BluetoothGatt?) {
            connectedGatt = value
        }

        @JvmStatic
        private fun setConnecting(it: BluetoothService, value: Boolean) {
            it.connecting = value
        }

        @JvmStatic
        private fun getGattCallback(it: BluetoothService) = it.gattCallback

        /**
         * Holds a single GATT handle for the whole process, not one per service instance;
         * resetBluetoothState sets it to null.
         */
        @JvmStatic
        private var connectedGatt: BluetoothGatt? = null
        /**
         * Chooses between the two notification builders in showNotification; it is process-wide
         * and false until setUseCustomNotification changes it.
         */
        private var useCustomNotification: Boolean = false


        @JvmStatic
        fun isPumpConnected(it: BluetoothService) = it.pumpConnected

        @JvmStatic
        fun disconnectPump(it: BluetoothService, restart: Boolean) {
            it.forceDisconnect(restart)
        }

        /**
         * Prefers a direct reconnect when an address is saved and the duration is below 65535.
         * Otherwise it starts a plain scan; unlike startNormalScan, that path cancels the timers
         * and starts none, so the scan has no timeout.
         */
        @JvmStatic
        fun startScanForPump(it: BluetoothService) {
            debugService(it, " ### start scan method, Adapter ${it.getBluetoothAdapter()}")
            if (it.getBluetoothAdapter() != null) {
                val rememberedPump =
                    SharedPrefs.getString("mac", null)
                val pumpDuration = it.pumpDuration
                if (rememberedPump.isNotEmpty() && pumpDuration < 65535) {
                    errorService(
                        it,
                        "########## Remote device $rememberedPump Duration inside" + pumpDuration
                    )
                    if (!it.pumpConnected) {
                        Handler(Looper.getMainLooper()).post {
                            connectToSavedPump(it)
                        }
                    }
                } else {
                    debugService(
                        it,
                        " ### start scan method, registering mScanDevices callback"
                    )

                    it.getBluetoothAdapter()?.bluetoothLeScanner?.startScan(it.scanCallback)
                    it.cancelTimers()
                }
            }
        }

        @JvmStatic
        fun showServiceNotification(it: BluetoothService, mainMessage: String, pumpDurationInSeconds: Int) {
            it.showNotification(mainMessage, pumpDurationInSeconds)
        }

        @JvmStatic
        fun setUseCustomNotification(value: Boolean) {
            useCustomNotification = value
        }

        @JvmStatic
        fun getConnectedGatt(): BluetoothGatt? {

            return connectedGatt
        }

        @JvmStatic
        fun getBluetoothManager(it: BluetoothService): BluetoothManager {
            return it.bluetoothManagerLazy.value
        }

        @JvmStatic
        fun processPumpData(it: BluetoothService, bytes: ByteArray) {
            it.processPumpData(bytes)

        }

        @JvmStatic
        fun getPumpSerialNumber(it: BluetoothService) = it.pumpSerialNumber

        @JvmStatic
        fun readPumpCharacteristic(it: BluetoothService) {
            it.readPumpCharacteristic()
        }

        @JvmStatic
        fun refreshGattCache(it: BluetoothService, gatt: BluetoothGatt): Boolean {
            return it.refreshDeviceCache(gatt)
        }

        @JvmStatic
        fun saveServiceDuration(it: BluetoothService) {
            it.saveDuration()
        }


    }
}
