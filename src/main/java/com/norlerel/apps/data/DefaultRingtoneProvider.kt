/*
 * Supplies the built-in catalogue of 80 ringtones from three parallel arrays in the companion
 * object, where entry i of the locations, names and lengths arrays together describe one ringtone.
 * loadRingtones first checks that the three arrays have equal sizes. It then walks the indices,
 * asks getCategory for the category title and number of each index, and marks every entry after
 * the first 25 as rewarded. The index ranges in getCategory must stay in step with the order of
 * the arrays, so inserting or removing an entry shifts the category of every entry after it.
 */
package com.norlerel.apps.data

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The concrete provider that RingtoneProvider.getInstance hands out; it holds no state of its own
 * beyond the companion's fixed arrays.
 */
class DefaultRingtoneProvider: RingtoneProvider() {
    /**
     * Holds the data shared by all instances; the arrays are private, so only code in this file
     * can read them.
     */
    companion object CategoryLookup {
        /**
         * Source location of each ringtone, in the same order as ringtoneNames and
         * ringtoneLengths. The first 25 entries are bare file names and the rest are full HTTPS
         * URLs; loadRingtones stores both forms unchanged as locationOriginal.
         */
        private val ringtoneLinks = arrayOf(
            "TopMobile_051.mp3",
            "TopMobile_052.mp3",
            "TopMobile_053.mp3",
            "TopMobile_054.mp3",
            "TopMobile_055.mp3",
            "TopMobile_056.mp3",
            "TopMobile_057.mp3",
            "TopMobile_058.mp3",
            "TopMobile_059.mp3",
            "TopMobile_060.mp3",
            "TopMobile_061.mp3",
            "TopMobile_062.mp3",
            "TopMobile_063.mp3",
            "TopMobile_064.mp3",
            "TopMobile_065.mp3",
            "TopMobile_066.mp3",
            "TopMobile_067.mp3",
            "TopMobile_068.mp3",
            "TopMobile_069.mp3",
            "TopMobile_070.mp3",
            "TopMobile_071.mp3",
            "TopMobile_072.mp3",
            "TopMobile_073.mp3",
            "TopMobile_074.mp3",
            "TopMobile_075.mp3",

            "https://ringtones.example/files/Ringtone_306.mp3",
            "https://ringtones.example/files/Ringtone_307.mp3",
            "https://ringtones.example/files/Ringtone_308.mp3",
            "https://ringtones.example/files/Ringtone_309.mp3",
            "https://ringtones.example/files/Ringtone_310.mp3",

            "https://ringtones.example/files/Ringtone_076.mp3",
            "https://ringtones.example/files/Ringtone_077.mp3",
            "https://ringtones.example/files/Ringtone_078.mp3",
            "https://ringtones.example/files/Ringtone_079.mp3",
            "https://ringtones.example/files/Ringtone_080.mp3",
            "https://ringtones.example/files/Ringtone_081.mp3",
            "https://ringtones.example/files/Ringtone_082.mp3",
            "https://ringtones.example/files/Ringtone_083.mp3",
            "https://ringtones.example/files/Ringtone_084.mp3",
            "https://ringtones.example/files/Ringtone_085.mp3",
            "https://ringtones.example/files/Ringtone_086.mp3",
            "https://ringtones.example/files/Ringtone_087.mp3",
            "https://ringtones.example/files/Ringtone_088.mp3",
            "https://ringtones.example/files/Ringtone_089.mp3",
            "https://ringtones.example/files/Ringtone_090.mp3",
            "https://ringtones.example/files/Ringtone_091.mp3",
            "https://ringtones.example/files/Ringtone_092.mp3",
            "https://ringtones.example/files/Ringtone_093.mp3",
            "https://ringtones.example/files/Ringtone_094.mp3",
            "https://ringtones.example/files/Ringtone_095.mp3",
            "https://ringtones.example/files/Ringtone_096.mp3",
            "https://ringtones.example/files/Ringtone_097.mp3",
            "https://ringtones.example/files/Ringtone_098.mp3",
            "https://ringtones.example/files/Ringtone_099.mp3",
            "https://ringtones.example/files/Ringtone_100.mp3",

            "https://ringtones.example/files/Ringtone_251.mp3",
            "https://ringtones.example/files/Ringtone_252.mp3",
            "https://ringtones.example/files/Ringtone_253.mp3",
            "https://ringtones.example/files/Ringtone_254.mp3",
            "https://ringtones.example/files/Ringtone_255.mp3",
            "https://ringtones.example/files/Ringtone_256.mp3",
            "https://ringtones.example/files/Ringtone_257.mp3",
            "https://ringtones.example/files/Ringtone_258.mp3",
            "https://ringtones.example/files/Ringtone_259.mp3",
            "https://ringtones.example/files/Ringtone_260.mp3",
            "https://ringtones.example/files/Ringtone_261.mp3",
            "https://ringtones.example/files/Ringtone_262.mp3",
            "https://ringtones.example/files/Ringtone_263.mp3",
            "https://ringtones.example/files/Ringtone_264.mp3",
            "https://ringtones.example/files/Ringtone_265.mp3",
            "https://ringtones.example/files/Ringtone_266.mp3",
            "https://ringtones.example/files/Ringtone_267.mp3",
            "https://ringtones.example/files/Ringtone_268.mp3",
            "https://ringtones.example/files/Ringtone_269.mp3",
            "https://ringtones.example/files/Ringtone_270.mp3",
            "https://ringtones.example/files/Ringtone_271.mp3",
            "https://ringtones.example/files/Ringtone_272.mp3",
            "https://ringtones.example/files/Ringtone_273.mp3",
            "https://ringtones.example/files/Ringtone_274.mp3",
            "https://ringtones.example/files/Ringtone_275.mp3"
        )

        /**
         * Display names, indexed in parallel with ringtoneLinks; for example, index 0 pairs Ba Da
         * Boom with TopMobile_051.mp3.
         */
        private val ringtoneNames = arrayOf(
            "Ba Da Boom",
            "Funny Car Horn",
            "8bit Boing",
            "Funny Villian Laugh",
            "Balloon Squeak",
            "Horn Symphony",
            "Burps",
            "Jaw Harp",
            "Silly Laugh",
            "Squeeze Toy",
            "Talking Springs",
            "Funny Snore",
            "Dog Bark (Pop Goes The Weasel)",
            "Cavalry Charge",
            "Whistle Drop",
            "Sad Trombone",
            "Fart Cushion",
            "Chipmunk Kazoo Choir",
            "Clown Honk Symphony",
            "Nose Blower",
            "Crazy Bounce",
            "Cat Meow (This Old Man)",
            "Crowd of Mice",
            "Barnyard Ensemble",
            "Slide Whistle",

            "Baby Rap",
            "Going Nuts",
            "Crazy Mix",
            "Fart Tone",
            "No, Not Again",

            "Binaural Stalactites",
            "Rotary Chime",
            "Panorama Beehive",
            "Skewed Psychoacoustic Caldron",
            "Binaural Kalimbascope",
            "Binaural Code",
            "Binaural Harp Melody",
            "Helical Spring Melody",
            "Stretched HRTF Scrape",
            "Binaural Bow",
            "Exotic HRTF Matrix",
            "Binaural Rubber RingMod",
            "Oil Can Melody",
            "Steel Drum Doppler",
            "Spatial Water Droplets",
            "Hardware Modulation",
            "Azimuth Contrast Synths",
            "Spherical Moving Hybrid Synth",
            "Binaural Music Box Sequence",
            "Spatial Time Warp",
            "Binaural Pluck Delays",
            "HRTF Dropping Compounds",
            "HRTF Mercury Flow",
            "DTMF HRTF Matrix",
            "Binaural Switchboard",

            "The Occult",
            "Closing In",
            "Insane Panic Room",
            "Haunted Playground",
            "Evil Forest",
            "Broken Airlock",
            "Dungeon Gates",
            "Floating Demons",
            "Psycho",
            "Choir Of The Dead",
            "Pet Sematary",
            "Another Dimension",
            "Midnight Visit",
            "Lost Souls",
            "Chainsaw Massacre",
            "Scary Ambience",
            "Sinister Church Bells",
            "Mommy",
            "Drawn Into",
            "Death Ship",
            "Nightmares",
            "Scary Music Box",
            "Wolf Hour",
            "Whispers",
            "Scary Clown Circus")


        /**
         * Length of each ringtone, one value per index in the same order, copied into
         * Ringtone.length for the length column that RingtonesMigration2To3 adds. There are 80
         * values, matching the other two arrays, so the size check in loadRingtones passes.
         */
        private val ringtoneLengths =
            intArrayOf(
                4,  8,  14, 21, 6,
                25, 3,  20, 15, 2,
                12, 29, 19, 9,  7,
                3,  17, 16, 22, 14,
                20, 25, 11, 17, 7,

                11, 9, 17, 9, 6,

                5,  14, 17, 15, 9,
                6,  25, 14, 19, 5,
                23, 13, 13, 11, 18,
                23, 12, 9,  30, 20,
                19, 10, 11, 16, 9,
                13, 8,  13, 12, 10,

                14, 17, 14, 10, 22,
                16, 21, 12, 13, 15,
                21, 19, 10, 6,  15,
                9,  13, 15, 20, 23)

        /**
         * Maps a position in the arrays to a category title and number: 0–24 give 1, 25–29 give 2,
         * 30–54 give 3 and 55–79 give 4. Any other index, negative ones included, gives the title
         * None with number 0. For example, index 30 yields Free 3D Ringtones and 3. The number is
         * the value that getRewardedRingtones filters on.
         */
        fun getCategory(index: Int, context: Context): Pair<String, Int> {
            // until excludes its upper bound, so index 25 falls into the second range and not the
            // first.
            return when (index) {
                in 0 until 25 -> Pair(
                    first = "Free Funny Ringtones Download",
                    second = 1
                )
                in 25 until 30 -> Pair(
                    first = "Bonus Ringtones",
                    second = 2
                )
                in 30 until 55 -> Pair(
                    first = "Free 3D Ringtones",
                    second = 3
                )
                in 55 until 80 -> Pair(
                    first = "Scary Ringtones Free",
                    second = 4
                )
                else -> Pair(
                    first = "None",
                    second = 0
                )
            }
        }
    }

    /**
     * Builds a new list on each call with nothing cached. When the arrays disagree in size, it
     * returns an empty list rather than throwing.
     */
    override fun loadRingtones(context: Context): ArrayList<Ringtone> {
        val dbRingtones = ArrayList<Ringtone>()

        // All three arrays are read by the same index below, so a size difference would otherwise
        // throw ArrayIndexOutOfBoundsException part way through; this check turns that into a
        // reported error.
        if (!(ringtoneLinks.size == ringtoneNames.size && ringtoneNames.size == ringtoneLengths.size)) {
            val exception = Exception("Wrong ringtone dataset input: LINKS and NAMES not match")
            // Reports a non-fatal to Crashlytics; nothing is thrown, so the caller gets the
            // still-empty list.
            FirebaseCrashlytics.getInstance().recordException(exception)
            Log.e("RingtonesProvider", "Wrong ringtone dataset input: LINKS and NAMES not match")
        }
        else {
            // indices runs from 0 until ringtoneLinks.size, which the check above has made equal
            // to the other two sizes.
            for (i in ringtoneLinks.indices) {
                // The two branches differ only in isRewarded: indices 0–24, the first category,
                // are free and all later ones are rewarded. For example, i = 27 gives Crazy Mix,
                // Bonus Ringtones, category 2, length 17 and isRewarded true.
                dbRingtones.add(
                    if (i <= 24) {
                        // getCategory is evaluated twice per entry, once for each half of the
                        // Pair; it depends only on the index, so both calls agree.
                        Ringtone(
                            ringtoneName = ringtoneNames[i],
                            categoryName = CategoryLookup.getCategory(index = i, context).first,
                            categoryIndex = CategoryLookup.getCategory(index = i, context).second,
                            locationOriginal = ringtoneLinks[i],
                            locationFileSystem = "",
                            isRewarded = false,
                            isFavorite = false,
                            length = ringtoneLengths[i]
                        )
                    } else {
                        Ringtone(
                            ringtoneName = ringtoneNames[i],
                            categoryName = CategoryLookup.getCategory(index = i, context).first,
                            categoryIndex = CategoryLookup.getCategory(index = i, context).second,
                            locationOriginal = ringtoneLinks[i],
                            locationFileSystem = "",
                            isRewarded = true,
                            isFavorite = false,
                            length = ringtoneLengths[i]
                        )
                    }
                )
            }
        }

        return dbRingtones
    }

}
