package app.player

enum class ListOrientation { VERTICAL, HORIZONTAL }

enum class DownloadState { IDLE, LOADING, SUCCESS }

enum class RecordAction { START_RECORDING, STOP_RECORDING, START_PLAYING, STOP_PLAYING }
