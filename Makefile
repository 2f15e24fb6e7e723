SHELL = /bin/bash
FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/GarmeNix/Amaltea/R.java
IDS = grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' $(1) | tr -d ' '

all:
	mkdir -p target/classes
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link target/res.zip --manifest src/main/AndroidManifest.xml -I $(FRAMEWORK) --java target -o target/app.apk
	javac -d target/classes $(R)

test: all
	@p=0; f=0; \
	if diff <($(call IDS,$(R))) <($(call IDS,target/com/GarmeNix/Amaltea/R.java)); then p=$$((p+1)); else f=$$((f+1)); fi; \
	if aapt2 dump badging target/app.apk | grep -q "label='Amaltea' icon='res/mipmap/app_icon.png'"; then p=$$((p+1)); else echo "badging: no label or icon"; f=$$((f+1)); fi; \
	echo "$$p passed, $$f failed"; [ $$f -eq 0 ]

.PHONY: all test
