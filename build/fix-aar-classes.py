#!/usr/bin/env python3
"""Build step (see README): some AAR classes (the WeChat SDK's) are Java 7 class files without the StackMapTable
that a Java 7 class must carry; Android's dexer never needs it, the JVM of the test host refuses them (VerifyError).
Marking such a class as Java 6 lets the JVM verify it by type inference, as it does for old class files."""
import os
import sys

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = bytearray(f.read())
            if data[6:8] == b'\x00\x33' and b'StackMapTable' not in data:
                data[7] = 0x32
                with open(path, 'wb') as f:
                    f.write(data)
