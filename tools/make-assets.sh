#!/bin/sh
# Remakes the 25 bundled ringtones TopMobile_051.mp3 ... TopMobile_075.mp3 (src/main/assets) that
# DefaultRingtoneProvider names: 2-second tones, each at its own frequency, made with sox and lame
# (Debian packages sox, lame).
set -e
out="$(dirname "$0")/../src/main/assets"
mkdir -p "$out"
tmp="$(mktemp -d)"
for n in $(seq 51 75); do
    i=$((n - 51))
    freq=$((330 + i * 45))
    sox -n -r 22050 -c 1 "$tmp/t.wav" synth 2 sine "$freq" vol 0.5 fade 0.05 2 0.2
    lame -b 16 --quiet "$tmp/t.wav" "$out/TopMobile_0$n.mp3"
done
rm -r "$tmp"
