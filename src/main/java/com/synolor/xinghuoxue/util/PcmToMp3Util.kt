/*
 * Converts a raw 16 kHz, mono, 16-bit PCM recording into an MP3 file beside it, using a pure-Java
 * LAME port. makePCMFileToWAVFile reads the whole file into memory, turns each chunk of up to 8192
 * samples into ints for the encoder and writes each encoded block. It then flushes the frames the
 * encoder still holds and closes the encoder in finally. newEncoder wires the encoder's modules
 * together and applies the mono, 16 kHz and 64 kbps settings. Any failure is logged and returned
 * as false instead of thrown.
 */
package com.synolor.xinghuoxue.util

import com.ft.sdk.garble.utils.TrackLog
import de.sciss.jump3r.mp3.BitStream
import de.sciss.jump3r.mp3.GainAnalysis
import de.sciss.jump3r.mp3.ID3Tag
import de.sciss.jump3r.mp3.Lame
import de.sciss.jump3r.mp3.LameGlobalFlags
import de.sciss.jump3r.mp3.MPEGMode
import de.sciss.jump3r.mp3.Presets
import de.sciss.jump3r.mp3.Quantize
import de.sciss.jump3r.mp3.QuantizePVT
import de.sciss.jump3r.mp3.Reservoir
import de.sciss.jump3r.mp3.Takehiro
import de.sciss.jump3r.mp3.VBRTag
import de.sciss.jump3r.mp3.Version
import de.sciss.jump3r.mpg.Common
import de.sciss.jump3r.mpg.Interface
import de.sciss.jump3r.mpg.MPGLib
import java.io.File
import java.io.FileOutputStream

/**
 * 把录音的 PCM 文件（16kHz、单声道、16 位小端）转成同目录下同名的 .mp3 文件
 */
object PcmToMp3Util {
    private const val TAG = "PcmToMp3Util"
    private const val SAMPLE_RATE = 16000
    private const val BIT_RATE_KBPS = 64
    /**
     * On LAME's 0 to 9 quality scale, lower values are slower and give better quality.
     */
    private const val QUALITY = 5
    /**
     * Also sets the size of the sample and output buffers.
     */
    private const val SAMPLES_PER_CHUNK = 8192

    /**
     * @param filePath 录音所在目录
     * @param fileName PCM 文件名，例如 "abc.pcm"，生成 "abc.mp3"
     */
    @JvmStatic
    fun makePCMFileToWAVFile(filePath: String?, fileName: String?): Boolean {
        // Null arguments return false before any file is touched.
        if (filePath == null || fileName == null) return false
        val pcmFile = File(filePath, fileName)
        if (!pcmFile.exists()) {
            TrackLog.e(TAG, "pcm file not found: ${pcmFile.absolutePath}")
            return false
        }
        val mp3File = File(filePath, fileName.replace(".pcm", ".mp3"))
        val lame = Lame()
        // Declared outside try so finally can close it; it stays null when newEncoder throws, and
        // in that case newEncoder closes its own flags.
        var flags: LameGlobalFlags? = null
        return try {
            flags = newEncoder(lame)
            val pcm = pcmFile.readBytes()
            // Two bytes make one sample, so an odd trailing byte is dropped: 16001 bytes give 8000
            // samples.
            val total = pcm.size / 2
            val left = IntArray(SAMPLES_PER_CHUNK)
            val right = IntArray(SAMPLES_PER_CHUNK)
            // For 8192 samples this is 10240 + 7200 = 17440 bytes, the room given to every encode
            // and flush call.
            val mp3 = ByteArray(SAMPLES_PER_CHUNK * 5 / 4 + 7200)
            FileOutputStream(mp3File).use { out ->
                var offset = 0
                while (offset < total) {
                    val count = minOf(SAMPLES_PER_CHUNK, total - offset)
                    for (i in 0 until count) {
                        // The low byte is masked to 0..255 to stop sign extension, while the high
                        // byte keeps its sign: bytes 0x34 and 0xFF give -256 or 0x34 = -204.
                        val low = pcm[2 * (offset + i)].toInt() and 0xff
                        val high = pcm[2 * (offset + i) + 1].toInt()
                        // LAME takes 16-bit samples in the high half of an int
                        left[i] = ((high shl 8) or low) shl 16
                    }
                    // right is never written and stays all zeros.
                    val bytes = lame.lame_encode_buffer_int(flags, left, right, count, mp3, 0, mp3.size)
                    // A negative count is an encoder error; throwing sends it to the catch, which
                    // returns false.
                    if (bytes < 0) throw IllegalStateException("mp3 encode failed ($bytes)")
                    out.write(mp3, 0, bytes)
                    offset += count
                }
                // The flush writes out the frames still held inside the encoder after the last
                // chunk.
                val bytes = lame.lame_encode_flush(flags, mp3, 0, mp3.size)
                if (bytes > 0) out.write(mp3, 0, bytes)
            }
            true
        } catch (e: Exception) {
            TrackLog.e(TAG, "pcm to mp3 failed: ${e.message}")
            false
        } finally {
            flags?.let { lame.lame_close(it) }
        }
    }

    private fun newEncoder(lame: Lame): LameGlobalFlags {
        val gainAnalysis = GainAnalysis()
        val bitStream = BitStream()
        val presets = Presets()
        val quantizePvt = QuantizePVT()
        val quantize = Quantize()
        val vbrTag = VBRTag()
        val version = Version()
        val id3Tag = ID3Tag()
        val reservoir = Reservoir()
        val takehiro = Takehiro()
        val mpgLib = MPGLib()
        val mpgInterface = Interface()
        val common = Common()
        // Each module gets references to the others it calls, and all of this wiring is done
        // before lame_init.
        lame.setModules(gainAnalysis, bitStream, presets, quantizePvt, quantize, vbrTag, version, id3Tag, mpgLib)
        bitStream.setModules(gainAnalysis, mpgLib, version, vbrTag)
        id3Tag.setModules(bitStream, version)
        presets.setModules(lame)
        quantize.setModules(bitStream, reservoir, quantizePvt, takehiro)
        quantizePvt.setModules(takehiro, reservoir, lame.enc.psy)
        reservoir.setModules(bitStream)
        takehiro.setModules(quantizePvt)
        vbrTag.setModules(lame, bitStream, version)
        mpgLib.setModules(mpgInterface, common)
        mpgInterface.setModules(vbrTag, common)

        val flags = lame.lame_init()
        flags.num_channels = 1
        flags.in_samplerate = SAMPLE_RATE
        flags.mode = MPEGMode.MONO
        flags.brate = BIT_RATE_KBPS
        flags.quality = QUALITY
        id3Tag.id3tag_init(flags)
        // Turns off automatic ID3 tag writing and the VBR header, so neither is written into the
        // file.
        flags.write_id3tag_automatic = false
        flags.bWriteVbrTag = false
        // A negative result means the settings were rejected. The flags are closed here because
        // the caller's flags variable is still null at that point, so its finally would skip them.
        val result = lame.lame_init_params(flags)
        if (result < 0) {
            lame.lame_close(flags)
            throw IllegalStateException("mp3 encoder refused its settings ($result)")
        }
        return flags
    }
}
