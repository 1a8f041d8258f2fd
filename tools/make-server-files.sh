#!/usr/bin/env bash
# Makes the short MP3s in stubs/files/ that the stub ringtone file server (stubs/host/RingtoneServer.kt)
# serves under the catalogue's names (Ringtone_NNN.mp3, read from DefaultRingtoneProvider.kt), plus the
# tone the MediaRecorder stand-in writes as a "recording" (recording_tone.m4a).
# Each is a distinct sine tone, 1.5 s, mono, 22050 Hz, 32 kbps. Needs sox, lame and ffmpeg (Debian packages).
set -euo pipefail
cd "$(dirname "$0")/.."
out=stubs/files
mkdir -p "$out"
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT

tone() { # tone FREQ FILE
  sox -n -r 22050 -c 1 -b 16 "$tmp/t.wav" synth 1.5 sine "$1" fade t 0.05 1.5 0.2 vol 0.5
  lame --quiet -b 32 -m m --noreplaygain -t "$tmp/t.wav" "$2"
}

i=0
for name in $(grep -o 'Ringtone_[0-9]*\.mp3' src/main/java/com/norlerel/apps/data/DefaultRingtoneProvider.kt | sort -u); do
  tone $((330 + 15 * i)) "$out/$name"
  i=$((i + 1))
done
# the "microphone" take: a two-tone chord, unlike any catalogue file, 2 s, as a phone writes it for the
# app's recorder settings: AAC in MPEG-4, mono, 48 kHz, 96 kbps
sox -n -r 48000 -c 1 -b 16 "$tmp/t.wav" synth 2 sine 523 sine 659 remix - fade t 0.05 2 0.2 vol 0.5
ffmpeg -hide_banner -loglevel error -y -i "$tmp/t.wav" -c:a aac -b:a 96k -ar 48000 -ac 1 -f mp4 "$out/recording_tone.m4a"
echo "made $((i + 1)) files in $out"
